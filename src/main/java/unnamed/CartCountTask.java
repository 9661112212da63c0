/*
 * Background task that fetches the shopping-cart summary from the WsShopCartListSimple page and
 * publishes its count. doInBackground builds the URL from ServerConfig and parses the HttpClient
 * response into a CartCountResult. onPostExecute, on the UI thread, stores the count in
 * MyApplication.cartCount and then refreshes either a badge TextView or a CartAdapter. The context
 * must be an Activity, because the error paths cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2720512.MyApplication;
import cn.zhui.client2720512.R;

public final class CartCountTask extends AsyncTask {
    private final Context context;
    private CartAdapter adapter;
    private TextView countView;
    private CartCountResult cartCount;

    public CartCountTask(Context context, TextView countView, CartAdapter adapter) {
        this.context = context;
        this.countView = countView;
        this.adapter = adapter;
    }

    /**
     * An exception returns the field unchanged, which is null unless a value was stored earlier;
     * that null reaches onPostExecute and shows the errortips6 message.
     */
    private CartCountResult loadCartCount() {
        try {
            this.cartCount = new CartCountResult(HttpClient.request(this.context, ServerConfig.getBaseUrl(this.context, "") + "/weshop/order/WsShopCartListSimple." + ServerConfig.pageSuffix + "?" + ServerConfig.getCommonParams(this.context), 0, true, false));
            return this.cartCount;
        } catch (Exception e) {
            e.printStackTrace();
            return this.cartCount;
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadCartCount();
    }

    @Override
    protected final void onPostExecute(Object o) {
        CartCountResult result = (CartCountResult) o;
        if (result != null) {
            if (result.status.success) {
                MyApplication.cartCount = this.cartCount.count;
                // The badge is updated only when no adapter was given; with an adapter, the
                // adapter is refreshed instead, so at most one of the two paths runs.
                if (this.countView != null && this.adapter == null) {
                    if (this.cartCount.count > 0) {
                        // A count of 0 or less hides the badge.
                        this.countView.setVisibility(View.VISIBLE);
                        this.countView.setText("" + this.cartCount.count);
                    } else {
                        this.countView.setVisibility(View.GONE);
                    }
                }
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                // A failure status from the server shows the server's own message together with
                // the status object.
                ActionDispatcher.showError((Activity) this.context, result.status.message, result.status);
            }
        } else {
            ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.errortips6), null);
        }
        super.onPostExecute(result);
    }
}
