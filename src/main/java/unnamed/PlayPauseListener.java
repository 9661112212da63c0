/*
 * Toggles playback on each click. If the player is playing, it shows the play icon and pauses.
 * Otherwise it shows the pause icon and starts. The icon thus always shows what the next tap will
 * do.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.MediaPlayerActivity;
import cn.zhui.client2720512.R;

public final class PlayPauseListener implements View.OnClickListener {

    private MediaPlayerActivity activity;
    
    public PlayPauseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity)
                    .setImageResource(R.drawable.ic_media_play);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity)
                    .setImageResource(R.drawable.ic_media_pause);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }

}
