/*
 * Covers the share screen opened from the home page's "Linen shirt" goods page. It checks the list
 * of targets and a share to the in-app friend feed, which the server records with a public link.
 * It also checks the dialogs shown when no WeChat app is installed or no one is logged in, and the
 * request handed to the app's IWXAPI stub once that package is installed. openShare walks from
 * home to the goods page to Share. share taps one target and returns the screen it started, or
 * null when a dialog appeared instead.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.ListView;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

/**
 * Sharing (issue 12): the share screen of the goods page, its targets, and WeChat.
 */
public class ShareTest extends AppTestBase {
	/** The share screen of the home page's "Linen shirt", opened by its Share button. */
	private ShareActivity openShare() {
		main home = startApp();
		MessageTest.tap(home.touchView, "Linen shirt");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity goods = next(home);
		waitFor(() -> MessageTest.tap(goods.touchView, "Share"));
		return next(goods);
	}

	/** Taps target position and, when the share worked, starts the screen it opened. */
	private static BaseActivity share(ShareActivity screen, int position) {
		ListView targets = find(screen.touchView, ListView.class);
		// Only the position matters, so the view argument is null. Positions 0 and 1 are the two
		// WeChat rows and 2 is the friend feed, in the order the screen lists them.
		targets.performItemClick(null, position, position);
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
		// Either outcome ends the wait, and a started activity is returned even if a dialog is
		// also up.
		return shadowOf(screen).peekNextStartedActivity() == null ? null : next(screen);
	}

	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void targetsShowAndASharedPageIsRecordedWithItsLink() throws Exception {
		MessageTest.logIn(server, "alice", "secret1");
		String picture = server.baseUrl() + "/image/cat-shop?w=100&h=50";
		// Pointing the first picture at the server's own image endpoint lets the test check that
		// exactly this URL is recorded as imageUrl.
		server.data.getJSONObject("goods").getJSONObject("1").getJSONArray("pictures").put(0, picture);
		ShareActivity screen = openShare();
		assertTrue(texts(screen.touchView), texts(screen.touchView).contains("WeChat friends\nWeChat Moments\nMy friend feed\n"));
		BaseActivity done = share(screen, 2);
		assertTrue(screen.isFinishing());
		// The recorded link is fetched over HTTP below to prove the page it names renders the
		// goods title.
		String link = server.baseUrl() + "/content/shared/0.aspx";
		assertEquals("Shared.\nLinen shirt\n" + link + "\n", texts(done.touchView));
		JSONObject recorded = server.messages.shares.get(0);
		assertEquals("Washed linen, loose fit.", recorded.getString("description"));
		assertEquals(picture, recorded.getString("imageUrl"));
		assertTrue(recorded.getString("action"), recorded.getString("action").startsWith("&ActionType=801"));
		assertEquals("Linen shirt", server.social.feed.get(0).getJSONObject("share").getString("remark"));
		try (InputStream in = new URL(link).openStream()) {
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h1>Linen shirt</h1>"));
		}
	}

	@Test
	public void failuresSaySo() throws Exception {
		ShareActivity screen = openShare();
		assertEquals(null, share(screen, 0));
		assertEquals(screen.getString(R.string.share_tips_no_weixin), alert());
		// Clears the first dialog so the next wait inside share can only end on the login message.
		ShadowAlertDialog.reset();
		assertEquals(null, share(screen, 2));
		assertEquals("Log in to share.", alert());
		// After the refused share, the progress dialog is hidden and the requesting flag is
		// cleared.
		assertFalse(ShareActivity.getProgressDialog(screen).isShowing());
		assertFalse(ShareActivity.isRequesting(screen));
	}

	/**
	 * Native graphics mode lets the thumbnail bitmap be drawn and compressed, so thumbData can be
	 * checked for real bytes.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void weChatGetsThePageWithItsThumbnail() throws Exception {
		// Installing a package named IWXAPI.PACKAGE makes the share screen find WeChat installed,
		// unlike in failuresSaySo.
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = IWXAPI.PACKAGE;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
		MessageTest.logIn(server, "alice", "secret1");
		share(openShare(), 1);
		waitFor(() -> MyApplication.wxApi.sent.size() == 1);
		SendMessageToWX.Req req = MyApplication.wxApi.sent.get(0);
		// Target 1 sends scene 1 with a "webpage" transaction that carries the same shared link as
		// the feed share.
		assertEquals(1, req.scene);
		assertTrue(req.transaction.startsWith("webpage"));
		assertEquals("Linen shirt", req.message.title);
		assertEquals("Washed linen, loose fit.", req.message.description);
		assertEquals(server.baseUrl() + "/content/shared/0.aspx", req.message.mediaObject.webpageUrl);
		assertTrue(req.message.thumbData.length > 0);
	}
}
