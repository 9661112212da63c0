package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.view.WeShopReceiverAddressDetailView;

/**
 * Shows the repository's failure message from AddressDeleteTask in an alert with one neutral
 * button.
 */
final class AddressDeleteErrorRunnable implements Runnable {
    private AddressDeleteTask task;
    private ApiResponse result;

    AddressDeleteErrorRunnable(AddressDeleteTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        (new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.listener.view))).setIcon(2130837662).setTitle(2131165224).setMessage(this.result.message).setNeutralButton(2131165225, new DeleteErrorDismissListener(this)).show();
    }
}
