/*
 * Loads the shake sound into a one-stream sound pool on the music stream and keeps its pool id
 * under key 1, ready to be looked up and played.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The sounds of the shake page: sound 1 is the shake.
 */
public final class SoundPlayer {
	public final AudioManager audioManager;
	public final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	public final HashMap soundIds = new HashMap();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundIds.put(Integer.valueOf(1), Integer.valueOf(soundPool.load(context, R.raw.shake, 1)));
	}
}
