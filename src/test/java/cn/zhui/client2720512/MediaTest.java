/*
 * Checks the picture preview and full viewer, the photo album gallery and the media player.
 * openPreview opens a person page from home and taps the first row's picture; openViewer goes on
 * from the preview to the viewer and waits for its WebView to load a URL. Other tests reach the
 * preview through the friend feed, or go from the home page to the album or player using
 * FriendFeedTest helpers. Server state is changed between steps to force the not-found path, and
 * the main looper is idled to move time forward for the controls and the player.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.zhui.client2720512.component.LayoutImageView;
import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.PersonDetailPageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * The image preview and viewer, the photo album and the media player (issue 13).
 */
public class MediaTest extends AppTestBase {
	/** The preview of the first photo of Alice's person page, opened from the home page. */
	private ImageViewDialogActivity openPreview() throws Exception {
		main home = startApp();
		ListPageTest.button(home.touchView, "Alice").performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity person = next(home);
		// Waiting for the post text ensures the rows exist before the list is read.
		waitFor(() -> texts(person.touchView).contains("The new cake"));
		ListView list = PersonDetailPageView.getListView(find(person.touchView, PersonDetailPageView.class));
		list.getAdapter().getView(0, null, list).findViewById(R.id.msgImg).performClick();
		return next(person);
	}

	private ImageViewerActivity openViewer() throws Exception {
		ImageViewDialogActivity preview = openPreview();
		// Tapping the round picture must finish the preview and start the viewer.
		find(preview.getWindow().getDecorView(), RoundImageView.class).performClick();
		assertTrue(preview.isFinishing());
		ImageViewerActivity viewer = next(preview);
		// The viewer loads its URL asynchronously, so its presence marks the viewer as ready.
		waitFor(() -> shadowOf((WebView) viewer.findViewById(R.id.viewer_web)).getLastLoadedUrl() != null);
		return viewer;
	}

	@Test
	public void personPhotoOpensThePreviewAndTheFullViewer() throws Exception {
		ImageViewDialogActivity preview = openPreview();
		assertEquals("photo-cake", ImageViewDialogActivity.getSourceId(preview));
		ImageViewerActivity viewer = openViewer();
		assertEquals("photo-cake", ImageViewerActivity.getSource(viewer));
	}

	@Test
	public void viewerOfAPictureTheServerNoLongerHasSaysSo() throws Exception {
		ImageViewDialogActivity preview = openPreview();
		// Removing the picture after the preview opens makes only the viewer's request fail, which
		// shows the message and loads no URL.
		server.data.getJSONObject("images").remove("photo-cake");
		find(preview.getWindow().getDecorView(), RoundImageView.class).performClick();
		ImageViewerActivity viewer = next(preview);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("This picture is not here any more.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf((WebView) viewer.findViewById(R.id.viewer_web)).getLastLoadedUrl());
	}

	@Test
	public void tagPictureOfTheFeedOpensItsPreview() {
		main home = startApp();
		FriendFeedTest.tap(home.touchView, "Friends");
		BaseActivity screen = next(home);
		WeShopFriendDynamicView feed = find(screen.touchView, WeShopFriendDynamicView.class);
		FriendFeedTest.settle(() -> WeShopFriendDynamicView.getAdapter(feed).getCount() > 0);
		ListView list = WeShopFriendDynamicView.getListView(feed);
		// In row 3, child 1 of the LayoutImageView is the tag picture.
		find(list.getAdapter().getView(3, null, list), LayoutImageView.class).getChildAt(1).performClick();
		assertEquals("photo-tart", ImageViewDialogActivity.getSourceId(next(screen)));
	}

	@Test
	public void viewerShowsThePictureItsControlsAndItsActions() throws Exception {
		ImageViewerActivity viewer = openViewer();
		// The viewer's URL is the server's image path for the source id followed by a query.
		assertTrue(shadowOf((WebView) viewer.findViewById(R.id.viewer_web)).getLastLoadedUrl().startsWith(server.baseUrl() + "/image/photo-cake?"));
		assertEquals(View.GONE, viewer.controls.getVisibility());
		viewer.findViewById(R.id.viewer_actions).performClick();
		assertEquals(View.VISIBLE, viewer.controls.getVisibility());
		viewer.findViewById(R.id.viewer_actions).performClick();
		assertEquals(View.GONE, viewer.controls.getVisibility());
		// One touch-down on the web view shows the controls again, and idling 5 seconds of
		// main-looper time hides them, so they hide on their own within that time.
		viewer.findViewById(R.id.viewer_web).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.VISIBLE, viewer.controls.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.GONE, viewer.controls.getVisibility());

		GridView grid = (GridView) viewer.findViewById(R.id.viewer_grid);
		// texts ends each text with a newline, hence "Home\n".
		assertEquals("Home\n", texts(grid.getAdapter().getView(0, null, grid)));
		grid.getAdapter().getView(1, null, grid).performClick();
		// Action 1 requests the page again, which makes the second hit.
		waitFor(() -> server.hits.get("/media/ImageView.aspx") == 2);
		grid.getAdapter().getView(0, null, grid).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Home is reopened with clear-top and single-top, so the existing home screen is reused.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void albumPagesThroughItsPictures() {
		main home = startApp();
		FriendFeedTest.tap(home.touchView, "Albums");
		BaseActivity albums = next(home);
		waitFor(() -> texts(albums.touchView).contains("Summer(2)"));
		FriendFeedTest.tap(albums.touchView, "Summer(2)");
		AlbumActivity album = next(albums);
		assertTrue(texts(album.getWindow().getDecorView()), texts(album.getWindow().getDecorView()).contains("Summer\n"));
		assertEquals("1/2", AlbumActivity.getPageIndexView(album).getText().toString());
		Gallery gallery = AlbumActivity.getGallery(album);
		// The page index follows the gallery selection, so selecting item 1 shows "2/2".
		gallery.setSelection(1);
		waitFor(() -> "2/2".equals(AlbumActivity.getPageIndexView(album).getText().toString()));
		assertFalse(album.contentLayout.gestureEnabled);
		assertTrue(((String) gallery.getAdapter().getItem(1)).endsWith("/image/cat-shop"));
	}

	@Test
	public void playerPlaysPausesSeeksAndCloses() {
		String clip = server.baseUrl() + "/media/sounds/clip.wav";
		// MediaInfo registers a 60000 ms duration and a 100 ms preparation delay for the clip's
		// URL, which gives the " / 01:00" total.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(60000, 100));
		main home = startApp();
		FriendFeedTest.tap(home.touchView, "Media clip");
		MediaPlayerActivity player = next(home);
		MediaPlayer media = MediaPlayerActivity.getPlayer(player);
		waitFor(() -> {
			// Each poll idles 50 ms of looper time so the delayed prepare can finish and playback
			// can start.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return media.isPlaying();
		});
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
		waitFor(() -> MediaPlayerActivity.getTimeView(player).getText().toString().endsWith(" / 01:00"));

		// Pausing switches the button to the play icon, and the second click resumes playback.
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertFalse(media.isPlaying());
		assertEquals(R.drawable.ic_media_play, shadowOf(MediaPlayerActivity.getPlayButton(player).getDrawable()).getCreatedFromResId());
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertTrue(media.isPlaying());

		SeekBar seek = MediaPlayerActivity.getSeekBar(player);
		// Half of the bar's maximum with fromUser true seeks to half of 60000 ms, so at least
		// 30000.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, seek.getMax() / 2, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(media.getCurrentPosition() >= 30000);
		player.findViewById(R.id.player_close).performClick();
		assertTrue(player.isFinishing());
	}
}
