/*
 * Runs when the media player is ready. It hides the loading view, shows the time view, sets the
 * title text to "film" and starts playback. It then schedules ProgressTickRunnable on the
 * activity's scheduler to refresh progress.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2720512.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final MediaPlayerActivity activity;

    public PlayerPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        mp.start();
        // The first tick comes 1000 ms after preparation and then every 1000 ms, for as long as
        // the scheduler keeps running it.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTickRunnable(this), 1000, 1000,
                TimeUnit.MILLISECONDS);
    }
}
