/*
 * Fetches one shop item's details in the background, then either opens a detail activity or adds a
 * detail view inline, depending on the open mode. The constructor shows a loading dialog at once,
 * and onPostExecute dismisses it on every path, so the dialog covers the whole fetch. A missing
 * result and a failed response each end in an error through ActionDispatcher.showError instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {
	private ItemDetail itemInfo;
	private Intent intent;
	private Context context;
	private ActionItem actionItem;
	/**
	 * Mode 0 starts the activity, mode 1 starts it for a result with request code 60234, and any
	 * negative value shows the page inside the container.
	 */
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object... params) {
		return loadItemDetail();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// itemInfo stays null when the request or its parsing throws, and that case shows the
		// generic error text.
		if (this.itemInfo != null) {
			if (this.itemInfo.response.success) {
				if (this.openMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("WeShopItemInfo", this.itemInfo);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the started activity is flagged to stay out of the back
					// stack.
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.openMode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.openMode == 1) {
						((Activity) this.context).startActivityForResult(this.intent,
								60234);
					}
				} else {
					// negative mode: show the detail page inline in the container
					WeShopDetailPageView weShopDetailPageView = new WeShopDetailPageView(
							this.context);
					weShopDetailPageView.setLayoutParams(this.layoutParams);
					// The context must be a BaseActivity here, just as it must be an Activity for
					// mode 1 and for the error paths.
					weShopDetailPageView.setData((BaseActivity) this.context,
							this.actionItem, this.itemInfo);
					this.container.addView(weShopDetailPageView);
				}
			} else {
				ActionDispatcher.showError((Activity) this.context,
						this.itemInfo.response.message, this.itemInfo.response);
			}
		} else {
			ActionDispatcher.showError((Activity) this.context,
					this.context.getString(R.string.errortips6), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public ItemDetailTask(Context context, ActionItem actionItem, int openMode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ItemDetail loadItemDetail() {
		try {
			Context context = this.context;
			// The source ID must parse as a long; otherwise the exception is caught and null is
			// returned. Example: source ID "123" gives "?itemId=123" after the base URL, path and
			// page suffix, followed by the common parameters.
			long itemId = Long.parseLong(this.actionItem.sourceId);
			StringBuilder builder = new StringBuilder();
			builder.append(ServerConfig.getBaseUrl(context, ""));
			builder.append("/weshop/item/WsItemDetails.");
			builder.append(ServerConfig.pageSuffix);
			builder.append("?itemId=");
			builder.append(itemId);
			builder.append(ServerConfig.getCommonParams(context));
			String url = builder.toString();
			this.itemInfo = new ItemDetail(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.itemInfo;
	}
}
