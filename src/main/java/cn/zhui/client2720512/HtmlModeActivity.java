package cn.zhui.client2720512;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import unnamed.AddressRepository;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeHolder;
import unnamed.HtmlModeInfo;
import unnamed.IconLoadTask;
import unnamed.ServerConfig;

/**
 * The HTML-mode shell: a web page (the intent's "url") with a toolbar that a touch on the page
 * swaps for two floating buttons, back and menu, and the icon that the server shows over the page
 * for a while. Back at the first page asks before the app exits.
 */
public class HtmlModeActivity extends Activity {
	private static CountDownLatch iconLatch = new CountDownLatch(1);
	public WebView webView;
	public Handler handler;
	/** The settings from the server; none until they arrive. */
	public HtmlModeInfo pageInfo = new HtmlModeInfo(new JSONObject());
	private View toolbar;
	private View menuView;
	private View menuPanel;
	private ImageView iconOverlay;
	private FadeOutRunnable hideRunnable;
	private ValueCallback uploadCallback;
	private int lastTouchY;
	private int dragLimit;
	private boolean dragging;
	private boolean moved;
	private boolean iconLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		iconLatch = new CountDownLatch(1);
		handler = new Handler();
		webView = (WebView) findViewById(R.id.html_web);
		toolbar = findViewById(R.id.html_toolbar);
		menuView = findViewById(R.id.html_back);
		menuPanel = findViewById(R.id.html_menu);
		iconOverlay = (ImageView) findViewById(R.id.html_icon);
		dragLimit = getResources().getDisplayMetrics().heightPixels;
		hideRunnable = new FadeOutRunnable(this);
		new HtmlModeHolder(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("url");
		webView.loadUrl(url != null ? url : ServerConfig.getBaseUrl(this, getString(R.string.web_start_path)));
		new Thread(this::loadIcon).start();
	}

	/** Fetches the settings, shows the icon, and hides it after its time once it loaded. */
	private void loadIcon() {
		try {
			HtmlModeInfo info = AddressRepository.getHtmlModeInfo(this);
			if (info.status.success) {
				pageInfo = info;
				handler.post(() -> {
					iconOverlay.setVisibility(View.VISIBLE);
					new IconLoadTask(this, this, iconOverlay, info.actions).execute(new String[] { info.iconUrl });
				});
			} else {
				iconLatch.countDown();
			}
			iconLatch.await();
			if (iconLoaded)
				handler.postDelayed(hideRunnable, pageInfo.iconDuration);
		} catch (Exception e) {
			AddressRepository.log(String.valueOf(e));
		}
	}

	/** Hands the file that the chooser (request code 1) picked to the page, null when cancelled. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			uploadCallback = null;
		}
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	/** The lowest that the floating buttons go. */
	public static int getDragLimit(HtmlModeActivity activity) {
		return activity.dragLimit;
	}

	public static View getToolbarView(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	/** The floating back button. */
	public static View getMenuView(HtmlModeActivity activity) {
		return activity.menuView;
	}

	/** The floating menu button, which brings the toolbar back. */
	public static View getMenuPanel(HtmlModeActivity activity) {
		return activity.menuPanel;
	}

	public static ImageView getIconOverlay(HtmlModeActivity activity) {
		return activity.iconOverlay;
	}

	public static FadeOutRunnable getHideRunnable(HtmlModeActivity activity) {
		return activity.hideRunnable;
	}

	public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	/** Released once the icon loaded or failed. */
	public static CountDownLatch getIconLatch() {
		return iconLatch;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}
}
