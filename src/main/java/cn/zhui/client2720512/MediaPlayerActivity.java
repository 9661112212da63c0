/*
 * Plays the media at the "url" extra. onCreate binds the views, attaches the click, seek and
 * prepared listeners, sets the data source and starts asynchronous preparation, whose completion
 * reaches PlayerPreparedListener. The listeners receive this activity and reach the player, views,
 * handler and single-thread scheduler through the static getters. onDestroy stops the scheduler
 * and clears the handler before releasing the player.
 */
package cn.zhui.client2720512;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.PlayPauseListener;
import unnamed.PlayerCloseListener;
import unnamed.PlayerPreparedListener;
import unnamed.PlayerSeekListener;

/**
 * Plays the media file at the url extra, with play/pause, a seek bar, the time and a close button.
 */
public class MediaPlayerActivity extends Activity {
	private final MediaPlayer player = new MediaPlayer();
	private final Handler handler = new Handler();
	/**
	 * One background thread runs any scheduled tasks; it is stopped in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private ImageView playButton;
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		playButton = (ImageView) findViewById(R.id.player_play);
		loadingView = findViewById(R.id.player_loading);
		timeView = (TextView) findViewById(R.id.player_time);
		titleView = (TextView) findViewById(R.id.player_title);
		seekBar = (SeekBar) findViewById(R.id.player_seek);
		playButton.setOnClickListener(new PlayPauseListener(this));
		findViewById(R.id.player_close).setOnClickListener(new PlayerCloseListener(this));
		seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));
		player.setOnPreparedListener(new PlayerPreparedListener(this));
		// An exception from setting the source or starting preparation is shown as a toast;
		// preparation then never completes, so the prepared listener does not fire.
		try {
			player.setDataSource(getIntent().getStringExtra("url"));
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.toast_connect_fail) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The scheduler is stopped and the handler cleared before player.release(), so no new task
		// or message they hold starts after release; the wait is capped at one second.
		scheduler.shutdownNow();
		try {
			scheduler.awaitTermination(1, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			// Catching InterruptedException clears the thread's interrupt status, so it is set
			// again here.
			Thread.currentThread().interrupt();
		}
		// A null token removes every callback and message queued on this handler.
		handler.removeCallbacksAndMessages(null);
		player.release();
	}

	/** ms as minutes and seconds, e.g. 83000 as "01:23". */
	public static String formatTime(int ms) {
		// Minutes do not wrap into hours: 3723000 gives 62 minutes and 3723 % 60 = 3 seconds, so
		// "62:03".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}
}
