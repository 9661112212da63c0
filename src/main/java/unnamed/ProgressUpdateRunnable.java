/*
 * Runs on the activity's handler. While the player is playing, it writes "current / total" time
 * and moves the seek bar to match; when paused it changes nothing.
 */
package unnamed;

import cn.zhui.client2720512.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable {

    private ProgressTickRunnable tick;

    ProgressUpdateRunnable(ProgressTickRunnable tick) {
        this.tick = tick;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(tick.listener.activity).isPlaying()) {
            // The position is held as a float so the division below is not integer division, which
            // would give 0 before the end.
            float time = MediaPlayerActivity.getPlayer(tick.listener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(tick.listener.activity).getDuration();
            MediaPlayerActivity.getTimeView(tick.listener.activity).setText(MediaPlayerActivity.formatTime((int) time) + " / "
                    + MediaPlayerActivity.formatTime(duration));
            // The position is scaled to the bar's range: 30000 ms into a 120000 ms clip with max
            // 100 gives progress 25.
            MediaPlayerActivity.getSeekBar(tick.listener.activity).setProgress(
                    (int) (time / duration * MediaPlayerActivity.getSeekBar(tick.listener.activity).getMax()));
        }
    }
}
