package unnamed;

import cn.zhui.client2720512.view.WeShopReceiverAddressAddView;

/**
 * Shows the server's status message for a failed add. AddressSaveTask posts it to the view's
 * handler.
 */
final class RemoteSaveErrorRunnable implements Runnable {
    private AddressSaveTask task;
    private ServerResponse response;

    RemoteSaveErrorRunnable(AddressSaveTask task, ServerResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showError(this.task.outer.view, WeShopReceiverAddressAddView.getActivity(this.task.outer.view), this.response.status.message);
    }
}
