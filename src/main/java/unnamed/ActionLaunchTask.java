/*
 * Loads a home page in the background for an action, then on the UI thread either opens
 * BaseActivity with the page and the action's fields as extras or embeds a
 * WeShopPersonalCenterView in the given container. The constructor shows a loading dialog at once,
 * so the task has to be created on the UI thread, and onPostExecute dismisses it. doInBackground
 * stores the loaded page in the homePage field, and onPostExecute reads that field rather than its
 * argument. A null page, as left by a load that throws, and a page whose status is not a success
 * each show an error through ActionDispatcher instead.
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
import cn.zhui.client2720512.view.WeShopPersonalCenterView;

public final class ActionLaunchTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * Mode 0 starts the activity and mode 1 starts it for a result under request code 60234. Any
	 * negative mode embeds the view in container using layoutParams. Other positive modes build
	 * the intent but start nothing.
	 */
	private int launchMode;
	private InnerItem innerItem;
    private Intent intent;
    private HomePage homePage;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	@Override
	protected final Object doInBackground(Object[] params) {
        return loadHomePage();
	}

	@Override
	protected final void onPostExecute(Object o) {
        HomePage result = (HomePage)o;
        if (this.homePage != null) {
            if (this.homePage.status.success) {
                if (this.launchMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("HomePage", this.homePage);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // The launched screen is not kept in the back stack.
                    if (!this.actionItem.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    if (this.launchMode == 0) {
                            this.context.startActivity(this.intent);
                    } else if (this.launchMode == 1) {
                            ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopPersonalCenterView view = new WeShopPersonalCenterView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.bind((BaseActivity) this.context, this.actionItem, this.homePage);
                    this.container.addView(view);
                }
            } else {
                ActionDispatcher.showError((Activity) this.context, this.homePage.status.message, this.homePage.status);
            }
        } else {
            ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.errortips6), null);
        }
        this.dialog.dismiss();
        super.onPostExecute(result);
	}

	public ActionLaunchTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem,
                 LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

    private HomePage loadHomePage() {
        try {
            // Page 1 is requested with a page size of 20. If the load throws, homePage keeps its
            // earlier value, which is null on a first run, and the dialog is dismissed here as
            // well as in onPostExecute.
            this.homePage = AddressRepository.loadHomePage(this.context, this.actionItem.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog.dismiss();
        }
        return this.homePage;
    }

}
