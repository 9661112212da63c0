/*
 * Builds the start-up ad screen on the main thread. It sets the content root as the view and
 * creates a full-size, centred, vertical layout in the configured background colour, which closes
 * on touch if touchToClose is set. For display types 0 and 1 it adds an ImageView, attaches the
 * layout to the content root and starts AdImageLoadTask with the configured image URL and action
 * items. That task then counts down the load latch.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2720512.PhoneGap;

final class AdPopupShowRunnable implements Runnable {
    final StartupAdRunnable parent;

    AdPopupShowRunnable(StartupAdRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        this.parent.phoneGap.setContentView(PhoneGap.getContentRoot(this.parent.phoneGap));
        // The layout is stored on PhoneGap, so the hide runnables and listeners can reach it later
        // through getAdLayout.
        PhoneGap.setAdLayout(this.parent.phoneGap, new LinearLayout(this.parent.phoneGap));
        PhoneGap.getAdLayout(this.parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PhoneGap.getAdLayout(this.parent.phoneGap).setGravity(Gravity.CENTER);
        PhoneGap.getAdLayout(this.parent.phoneGap).setOrientation(LinearLayout.VERTICAL);
        PhoneGap.getAdLayout(this.parent.phoneGap).setBackgroundColor(this.parent.phoneGap.advConfig.backgroundColor);
        if (this.parent.phoneGap.advConfig.touchToClose) {
            PhoneGap.getAdLayout(this.parent.phoneGap).setOnTouchListener(new AdTouchDismissListener(this));
        }
        // For any other display type the layout is never added to the content root, so nothing of
        // the ad appears.
        switch (this.parent.phoneGap.advConfig.displayType) {
            case 0:
            case 1:
                PhoneGap.setAdImage(this.parent.phoneGap, new ImageView(this.parent.phoneGap));
                PhoneGap.getAdImage(this.parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                PhoneGap.getAdLayout(this.parent.phoneGap).addView(PhoneGap.getAdImage(this.parent.phoneGap));
                PhoneGap.getContentRoot(this.parent.phoneGap).addView(PhoneGap.getAdLayout(this.parent.phoneGap));
                // The activity serves as both the PhoneGap and the Context argument.
                new AdImageLoadTask(this.parent.phoneGap, this.parent.phoneGap, PhoneGap.getAdImage(this.parent.phoneGap), this.parent.phoneGap.advConfig.actionItems).execute(new String[]{this.parent.phoneGap.advConfig.imageUrl});
                break;
            default:
                // No picture to load: release the start-up thread's wait.
                PhoneGap.getAdLoadLatch().countDown();
        }
    }
}
