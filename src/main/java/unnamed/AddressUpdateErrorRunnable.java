/*
 * Shows the message from a failed updateReceiver call. AddressSaveTask posts it to the add view's
 * handler when an edit is rejected, so showError runs on that handler's thread.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopReceiverAddressAddView;

final class AddressUpdateErrorRunnable implements Runnable {
    private AddressSaveTask task;
    private ApiResponse result;

    AddressUpdateErrorRunnable(AddressSaveTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showError(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.message);
    }
}
