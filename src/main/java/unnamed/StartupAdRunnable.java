/*
 * Runs the start-up sequence off the main thread and coordinates it through two latches on
 * PhoneGap. It decides whether the ad is due, then either posts the ad screen or releases the load
 * latch at once, and waits on that latch. A loaded ad gets its auto-hide scheduled and its show
 * time saved. It then posts plugin registration, waits on the finish latch until the ad is closed
 * or skipped, and posts the start-page load.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2720512.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupAdRunnable implements Runnable {
    final PhoneGap phoneGap;

    public StartupAdRunnable(PhoneGap gap) {
        this.phoneGap = gap;
    }

    public final void run() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        SharedPreferences sharedPreferences = this.phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
        PhoneGap.setPrefsWriter(this.phoneGap, new PrefsWriter(sharedPreferences));
        try {
            if (this.phoneGap.advConfig != null) {
                // With no saved date, the default far in the past makes the ad due on the first
                // run.
                Date nextPopupDate = format.parse(PhoneGap.getPrefsWriter(this.phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // The interval is in minutes. With 30 and a last popup at 10:00:00, the ad is due
                // again only after 10:30:00.
                nextPopupDate.setTime(nextPopupDate.getTime() + this.phoneGap.advConfig.intervalMinutes * 1000 * 60);
                if (nextPopupDate.before(date)) {
                    this.phoneGap.handler.post(new AdPopupShowRunnable(this));
                } else {
                    PhoneGap.getAdLoadLatch().countDown();
                }
            } else {
                PhoneGap.getAdLoadLatch().countDown();
            }
            // Wait until the ad image has been loaded or skipped
            PhoneGap.getAdLoadLatch().await();
            if (PhoneGap.isAdLoaded(this.phoneGap)) {
                this.phoneGap.handler.post(new AdAutoHideRunnable(this));
                // The date is saved only when the ad loaded, so a failed load leaves the ad due at
                // the next launch.
                PhoneGap.getPrefsWriter(this.phoneGap).put("LastAdvPopupDate", format.format(date));
            } else {
                PhoneGap.getAdFinishLatch().countDown();
            }
            this.phoneGap.handler.post(new PluginRegisterRunnable(this));
            // Wait until the ad has been closed before loading the start page
            PhoneGap.getAdFinishLatch().await();
            this.phoneGap.handler.post(new LaunchUrlRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
