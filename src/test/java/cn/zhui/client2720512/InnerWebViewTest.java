/*
 * Robolectric tests of the in-app browser, opened from the home page. They drive the
 * WebViewClient, WebChromeClient and DownloadListener set on the page's WebView by calling them
 * directly through its shadow, since the shadow loads no real pages. openBrowser must run first,
 * because it sets screen and page. Params is a fixed FileChooserParams that differs only in its
 * accepted type, so one test can ask for images and then for any file.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2720512.view.InnerWebView;

/** The in-app browser, opened from the home page. */
public class InnerWebViewTest extends AppTestBase {
	private BaseActivity screen;
	private InnerWebView page;

	private void openBrowser() {
		screen = WebShellTest.open(startApp(), "In-app browser");
		page = find(screen.touchView, InnerWebView.class);
	}

	private int forwardIcon() {
		// The forward button's state is read from the drawable resource it was last given.
		return shadowOf(page.forward.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void browserNavigatesAndRunsAppLinks() {
		openBrowser();
		String first = server.baseUrl() + "/web/Browse.aspx", second = server.baseUrl() + "/web/Start.aspx";
		assertEquals(first, shadowOf(page.webView).getLastLoadedUrl());
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// History is pushed by hand because the shadow WebView keeps none of its own. After the
		// second page finishes, the visit reaches the server, and forward shows the plain forward
		// drawable.
		shadowOf(page.webView).pushEntryToHistory(first);
		// An ordinary server URL is not overridden, so the WebView loads it itself.
		assertTrue(!client.shouldOverrideUrlLoading(page.webView, second));
		shadowOf(page.webView).pushEntryToHistory(second);
		client.onPageFinished(page.webView, second);
		waitFor(() -> server.webShells.visits.containsKey(second));
		assertEquals(R.drawable.forward, forwardIcon());

		// Going back in history makes forward possible, so its icon switches to forward_enable.
		screen.findViewById(R.id.inner_back).performClick();
		assertEquals(R.drawable.forward_enable, forwardIcon());
		page.forward.performClick();
		assertEquals(1, shadowOf(page.webView).getGoForwardInvocations());
		screen.findViewById(R.id.inner_reload).performClick();
		assertEquals(1, shadowOf(page.webView).getReloadInvocations());

		// An actiongroup: URL is taken over by the app, which starts a module screen titled "Help"
		// instead of loading the URL.
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "actiongroup:1"));
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("Help", ((unnamed.ModulePage) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ModulePage")).title);

		// Two more backs end with the screen finishing.
		screen.findViewById(R.id.inner_back).performClick();
		screen.findViewById(R.id.inner_back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void downloadAsksFirstAndAnAlertShows() {
		openBrowser();
		String file = server.baseUrl() + "/web/Guide.pdf";
		// A download first asks with the alerttext1 message. Only after the positive button, and
		// after the main looper is idled, is an ACTION_VIEW intent for the file's URL found.
		shadowOf(page.webView).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 10);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.alerttext1), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(file, view.getDataString());

		// An anonymous JsResult with a null receiver is passed in. The test checks that the alert
		// shows the script's message and that the result is reported cancelled.
		JsResult result = new JsResult(null) {
		};
		shadowOf(page.webView).getWebChromeClient().onJsAlert(page.webView, file, "Hello", result);
		assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(shadowOf(result).wasCancelled());
	}

	@Test
	public void fileFieldOpensTheChooserAndHandsThePickBack() {
		openBrowser();
		WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
		Uri[][] picked = { null };
		// The lambda writes the picked URIs into a one-element array, because it cannot assign a
		// local variable. The chooser must be started for result with request code 1, wrapping an
		// intent of the accepted type.
		chrome.onShowFileChooser(page.webView, uris -> picked[0] = uris, new Params("image/*"));
		ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		Uri photo = Uri.parse("content://media/photo/1");
		// A RESULT_OK result with data hands exactly that one URI back to the page's callback.
		shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
		assertArrayEquals(new Uri[] { photo }, picked[0]);

		chrome.onShowFileChooser(page.webView, uris -> picked[0] = uris, new Params("*/*"));
		chooser = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals("*/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		// A cancelled chooser hands null back, which overwrites the earlier pick.
		shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		assertNull(picked[0]);
	}

	/** A file field that accepts accept. */
	static final class Params extends WebChromeClient.FileChooserParams {
		private final String accept;

		/**
		 * Only the accepted type varies between instances. Mode, capture, title, hint and intent
		 * are fixed answers.
		 */
		Params(String accept) {
			this.accept = accept;
		}

		public int getMode() {
			return MODE_OPEN;
		}

		public String[] getAcceptTypes() {
			return new String[] { accept };
		}

		public boolean isCaptureEnabled() {
			return false;
		}

		public CharSequence getTitle() {
			return null;
		}

		public String getFilenameHint() {
			return null;
		}

		public Intent createIntent() {
			return null;
		}
	}
}
