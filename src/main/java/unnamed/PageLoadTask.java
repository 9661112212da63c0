/*
 * Background task that fetches a page description through AddressRepository. It then either opens
 * the page in a new BaseActivity or embeds a matching detail view in the given container. The
 * constructor shows a loading dialog, doInBackground calls load, and onPostExecute builds the UI
 * from the page field and then dismisses the dialog. mode picks the outcome: 0 starts the
 * activity, 1 starts it for a result with code 60234, and other non-negative values build the
 * intent without starting it. Negative values embed a view chosen by the action item's type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.view.CommodityDetailPageView;
import cn.zhui.client2720512.view.ContentShowView;
import cn.zhui.client2720512.view.PersonDetailPageView;
import cn.zhui.client2720512.view.WeiboDetailPageView;

//加载页面处理
public final class PageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * A negative mode embeds a view in container, and a non-negative mode goes through an Intent
	 * to BaseActivity.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	/**
	 * Appended to the action item's actionParam when the page is requested.
	 */
	private String urlSuffix;
	private LoadingDialog dialog;
	/**
	 * load writes this on the background thread and onPostExecute reads it. It stays null when
	 * loading failed.
	 */
	private PageResult page;

	@Override
	protected final Object doInBackground(Object[] params) {
		return load();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null page means load threw or returned nothing, and the generic errortips6 message is
		// shown. A page whose status is not success shows its own status message.
		if (this.page != null) {
			if (this.page.status.success) {
				if (mode >= 0)// 需要跳转到新页面
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HtmlPageInfo", this.page);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the new activity is flagged so it does not stay in the
					// back stack.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else// 在当前页面切入界面
				{
					// Every detail view gets the same layout params and the same init call.
					// Unknown types fall back to ContentShowView, the same as CONTENT_PAGE.
					switch (actionItem.type) {
					case ActionDispatcher.CONTENT_PAGE:// 打开内容页
						ContentShowView contentView = new ContentShowView(context);
						contentView.setLayoutParams(layoutParams);
						contentView.init((BaseActivity) context, actionItem, this.page);
						container.addView(contentView);
						break;
					case ActionDispatcher.GOODS_PAGE:// 打开商品详情
						CommodityDetailPageView commodityView = new CommodityDetailPageView(context);
						commodityView.setLayoutParams(layoutParams);
						commodityView.init((BaseActivity) context, actionItem, this.page);
						container.addView(commodityView);
						break;
					case ActionDispatcher.POST_PAGE:// 打开微博
						WeiboDetailPageView weiboView = new WeiboDetailPageView(context);
						weiboView.setLayoutParams(layoutParams);
						weiboView.init((BaseActivity) context, actionItem, this.page);
						container.addView(weiboView);
						break;
					case ActionDispatcher.PERSON_PAGE://打开个人名片
						PersonDetailPageView personView = new PersonDetailPageView(context);
						personView.setLayoutParams(layoutParams);
						personView.init((BaseActivity) context, actionItem, this.page);
						container.addView(personView);
						break;
					default:
						ContentShowView defaultView = new ContentShowView(context);
						defaultView.setLayoutParams(layoutParams);
						defaultView.init((BaseActivity) context, actionItem, this.page);
						container.addView(defaultView);
						break;
					}
				}
			} else {
				ActionDispatcher.showError((Activity) context, this.page.status.message, this.page.status);
			}
		}else{
		    ActionDispatcher.showError((Activity) context, context.getString(R.string.errortips6), null);
		}

		// The dialog is dismissed on every path, success or error, after the activity or view has
		// been set up.
		dialog.dismiss();
		super.onPostExecute(result);
	}

	// 初始化方法
	public PageLoadTask(Context context, ActionItem actionItem, String urlSuffix, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams lp) {
		// The dialog is shown here, so the task has to be created on the UI thread. The dialog
		// stays visible until onPostExecute runs after execute.
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		layoutParams = lp;
		this.urlSuffix = urlSuffix;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	/**
	 * Goods, post and person pages use a fixed width of 200, an empty source ID, optimisation 0
	 * and a trailing true. Every other type uses the measured screen width, the source ID, the
	 * stored NoOptimize preference and false.
	 */
	private PageResult load() {
		try {
			switch (actionItem.type) {
			case ActionDispatcher.GOODS_PAGE:
				page = AddressRepository.loadPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + urlSuffix, 1, 0,
						"", "", 200, actionItem, true);
				break;
			case ActionDispatcher.POST_PAGE:
			case ActionDispatcher.PERSON_PAGE:
				page = AddressRepository.loadPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + urlSuffix, 1, 0,
						"", "", 200, actionItem, true);
				break;
			default:
				DisplayMetrics metrics = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);// 获取屏幕大小
				// The width leaves a 40-pixel margin, so 1080 becomes 1040. A 40-pixel-wide
				// display gives 0, which is replaced by 280.
				int pixWidth = metrics.widthPixels - 40;
				if (pixWidth == 0) {
					pixWidth = 280;
				}
				// Read from the "htmlshow" preferences, with a default of 0.
				int noOptimize = context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE).getInt("NoOptimize", 0);
				page = AddressRepository.loadPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam
						+ urlSuffix, 1, noOptimize, "", "", pixWidth, actionItem, false);
				break;
			}
		} catch (Exception e) {
			// The exception is only printed. page stays unassigned and therefore null, so
			// onPostExecute reports the failure.
			e.printStackTrace();
		}
		return page;
	}
}
