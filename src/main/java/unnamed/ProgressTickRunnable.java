/*
 * Scheduled once per second by PlayerPreparedListener. It runs on the scheduler's thread, so it
 * only posts a ProgressUpdateRunnable to the activity's handler for the UI work.
 */
package unnamed;

import cn.zhui.client2720512.MediaPlayerActivity;

final class ProgressTickRunnable implements Runnable {

    final PlayerPreparedListener listener;

    ProgressTickRunnable(PlayerPreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
    	MediaPlayerActivity.getHandler(listener.activity).post(
                new ProgressUpdateRunnable(this));
    }

}
