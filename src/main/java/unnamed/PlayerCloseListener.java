package unnamed;

import android.view.View;

import cn.zhui.client2720512.MediaPlayerActivity;

/**
 * Click listener that closes the media player screen by finishing its MediaPlayerActivity.
 */
public final class PlayerCloseListener implements View.OnClickListener {

    private MediaPlayerActivity activity;
    
    public PlayerCloseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
