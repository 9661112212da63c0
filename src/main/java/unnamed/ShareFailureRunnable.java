/*
 * Posted on the share activity's handler after a non-success share status. It shows the status
 * message from the stored share result through ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2720512.ShareActivity;

final class ShareFailureRunnable implements Runnable {
    private ShareRequestRunnable parent;

    ShareFailureRunnable(ShareRequestRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        ShareActivity.showMessage(this.parent.parent.activity, this.parent.parent.activity, ShareActivity.getShareResult(this.parent.parent.activity).status.message);
    }
}
