/*
 * Shows the server's status message for a failed add. AddressSaveTask posts it to the add view's
 * handler, so showError runs on that handler's thread rather than on the worker thread.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopReceiverAddressAddView;

final class AddressAddErrorRunnable implements Runnable {
    private AddressSaveTask task;
    private ServerResponse response;

    AddressAddErrorRunnable(AddressSaveTask task, ServerResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showError(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.response.status.message);
    }
}
