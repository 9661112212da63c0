/*
 * Posted on the share activity's handler when the share request throws. It shows the exception's
 * message, which may be null, through ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2720512.ShareActivity;

final class ShareErrorRunnable implements Runnable {
    private ShareRequestRunnable parent;
    private Exception error;

    ShareErrorRunnable(ShareRequestRunnable parent, Exception e) {
        this.parent = parent;
        this.error = e;
    }

    public final void run() {
        ShareActivity.showMessage(this.parent.parent.activity, this.parent.parent.activity, this.error.getMessage());
    }
}
