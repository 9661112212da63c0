/*
 * Fetches the order confirmation page WsOrderConfirm for an ActionItem in the background while a
 * loading dialog is shown, and presents the parsed OrderResult according to mode. A mode of 0 or
 * more opens BaseActivity with the result and the item's fields as extras, started plainly for 0
 * or for a result for 1. A negative mode adds a WeShopOrderSubmitView to the given container.
 * Failures go to ActionDispatcher.showError, and the dialog is dismissed at the end of
 * onPostExecute.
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
import cn.zhui.client2720512.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask {
    private final ActionItem item;
    private final int mode;
    private final InnerItem innerItem;
    private final LayoutRelative container;
    private final RelativeLayout.LayoutParams layoutParams;
    /**
     * The dialog is shown from the constructor, so the task must be constructed on the UI thread;
     * it is dismissed only in onPostExecute.
     */
    private final LoadingDialog loadingDialog;
    private final Context context;
    private Intent intent;
    private OrderResult orderInfo;

    /**
     * container and layoutParams matter only for a negative mode. The context must be an Activity
     * for mode 1 and the error paths, and a BaseActivity for a negative mode.
     */
    public OrderSubmitTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    private OrderResult loadOrderInfo() {
        try {
            // No "?" or "&" is added, so actionParam must carry the query start and the separator
            // before the common parameters. For example, with actionParam "?TID=5&" the URL ends
            // in "WsOrderConfirm.<suffix>?TID=5&" followed by the common parameters.
            this.orderInfo = new OrderResult(HttpClient.request(this.context, ServerConfig.getBaseUrl(this.context, "") + "/weshop/order/WsOrderConfirm." + ServerConfig.pageSuffix + this.item.actionParam + ServerConfig.getCommonParams(this.context), 0, true, false));
            return this.orderInfo;
        } catch (Exception e) {
            e.printStackTrace();
            // An exception returns the field as it was, normally null, which leads to the
            // errortips6 error in onPostExecute.
            return this.orderInfo;
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadOrderInfo();
    }

    @Override
    protected final void onPostExecute(Object o) {
        OrderResult result = (OrderResult) o;
        if (result != null) {
            if (result.status.success) {
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("WsOrderInfo", this.orderInfo);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory the opened screen is kept out of the back stack;
                    // setFlags overwrites any flags, and none are set before this.
                    if (!this.item.keepHistory) {
                        // FLAG_ACTIVITY_NO_HISTORY
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // A mode greater than 1 prepares the intent but starts no activity.
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // A negative mode shows the order inline by appending a view to the container
                    // instead of opening a screen.
                    WeShopOrderSubmitView view = new WeShopOrderSubmitView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.setData((BaseActivity) this.context, this.orderInfo);
                    this.container.addView(view);
                }
            } else {
                ActionDispatcher.showError((Activity) this.context, result.status.message, result.status);
            }
        } else {
            ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.errortips6), null);
        }
        // Reached after every branch, so the dialog closes whether loading succeeded or failed.
        this.loadingDialog.dismiss();
        super.onPostExecute(result);
    }
}
