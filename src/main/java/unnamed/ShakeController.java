/*
 * Reacts to one shake of a CShakeView. It ignores the shake while the view is busy; otherwise it
 * starts the first round if the panel is hidden, or animates the view for the current state and
 * advances it. Then it hides the hint and plays a sound at the music stream's volume ratio. The
 * CShakeView's state decides every branch, and this class keeps no state of its own.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2720512.view.CShakeView;

public class ShakeController { // 摇一摇控制类
	
	/**
	 * The view whose panel, state, child views and sound player each shake reads and drives.
	 */
	public final CShakeView shakeView;

	public ShakeController(CShakeView shakeView) {
        this.shakeView = shakeView;
	}
	
	/**
	 * Intended to run once per detected shake.
	 */
	public void shake() {
        // 正在处理时不响应
        if (CShakeView.isBusy(this.shakeView))
            return;
        // A hidden panel means no round is showing yet, so the first shake goes to onFirstShake
        // instead of animating a child view.
        if (CShakeView.getPanelView(this.shakeView).getVisibility() == View.GONE) {
                this.shakeView.onFirstShake();
        } else {
            // States 11, 12, 18 and 19 shake the first to fourth view; any other state plays no
            // animation but still reaches onShake.
            switch (CShakeView.getState(this.shakeView)) {
            case 11:
                CShakeView.getFirstView(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
                break;
            case 12:
                CShakeView.getSecondView(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
                break;
            case 18:
                CShakeView.getThirdView(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
                break;
            case 19:
                CShakeView.getFourthView(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
                break;
            }
            this.shakeView.onShake();
        }
		CShakeView.getHintView(this.shakeView).setVisibility(View.INVISIBLE);
		// 播放提示音，音量按音乐流当前音量的比例计算
		SoundPlayer player = CShakeView.getSoundPlayer(this.shakeView);
		// E.g. level 6 of max 15 plays at 0.4.
		float volume = (float) player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Plays entry 1 of soundIds once at normal speed, with priority 1 and the same volume on
		// both channels.
		player.soundPool.play((Integer) player.soundIds.get(1), volume, volume, 1, 0, 1.0F);
	}
}
