/*
 * Reports a failed AddressDeleteTask request. When run from the detail view's handler, it builds
 * an alert with the warning title and the response's message, and its single neutral button is
 * handled by DeleteErrorDismissListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopReceiverAddressDetailView;

final class AddressDeleteErrorRunnable implements Runnable {
    private AddressDeleteTask task;
    private ApiResponse result;

    AddressDeleteErrorRunnable(AddressDeleteTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        (new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.listener.view))).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(this.result.message).setNeutralButton(R.string.str_common_concerned, new DeleteErrorDismissListener(this)).show();
    }
}
