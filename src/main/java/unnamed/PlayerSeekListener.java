/*
 * Seek bar listener that moves playback to the position the user drags to; the start and stop
 * tracking callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2720512.MediaPlayerActivity;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    private MediaPlayerActivity activity;
    
    public PlayerSeekListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
    
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Only user moves seek the player. The setProgress calls from ProgressUpdateRunnable
        // arrive with fromUser false and are ignored.
        if (fromUser) {
            // The bar fraction is scaled to the duration in milliseconds: progress 50 of max 100
            // on a 200000 ms clip seeks to 100000 ms.
            MediaPlayerActivity.getPlayer(activity).seekTo(
                    (int) (progress * 1.0d / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity)
                            .getDuration()));
            seekBar.setProgress(progress);
        }
    }

}
