/*
 * Starts a 1000 ms alpha animation from 1 to 0 on the ad layout, sets the layout to GONE and
 * counts down the finish latch. That lets StartupAdRunnable go on to load the start page.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2720512.PhoneGap;

public final class SplashFadeRunnable implements Runnable {
    private PhoneGap phoneGap;

    public SplashFadeRunnable(PhoneGap gap) {
        this.phoneGap = gap;
    }

    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        PhoneGap.getAdLayout(this.phoneGap).startAnimation(alphaAnimation);
        PhoneGap.getAdLayout(this.phoneGap).setVisibility(View.GONE);
        PhoneGap.getAdFinishLatch().countDown();
    }
}
