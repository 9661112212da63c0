package cn.zhui.client2720512;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import org.apache.cordova.CordovaWebView;

import unnamed.AddressRepository;
import unnamed.AdvConfig;
import unnamed.PrefsWriter;
import unnamed.ServerConfig;
import unnamed.SplashFadeRunnable;
import unnamed.StartupAdRunnable;

/**
 * The web-app shell: shows the start-up ad from the server when it is due, then loads the start
 * page (the intent's "url", else the default page) in its Cordova web view with the app's plugin.
 */
public class PhoneGap extends Activity {
	private static CountDownLatch adLoadLatch = new CountDownLatch(1);
	private static CountDownLatch adFinishLatch = new CountDownLatch(1);
	public Handler handler;
	/** The ad's settings; null when none is planned. */
	public AdvConfig advConfig;
	private LinearLayout root;
	private LinearLayout adLayout;
	private ImageView adImage;
	private boolean adLoaded;
	private PrefsWriter prefsWriter;
	private SplashFadeRunnable adHideRunnable;
	private CordovaWebView appView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adLoadLatch = new CountDownLatch(1);
		adFinishLatch = new CountDownLatch(1);
		handler = new Handler();
		root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		adHideRunnable = new SplashFadeRunnable(this);
		new Thread(() -> {
			try {
				AdvConfig config = AddressRepository.getAdvConfig(this);
				advConfig = config.status.success ? config : null;
			} catch (Exception e) {
				AddressRepository.log(String.valueOf(e));
			}
			new StartupAdRunnable(this).run();
		}).start();
	}

	public static ViewGroup getContentRoot(PhoneGap gap) {
		return gap.root;
	}

	public static void setAdLayout(PhoneGap gap, LinearLayout layout) {
		gap.adLayout = layout;
	}

	/** The ad's full-screen layout. */
	public static LinearLayout getAdLayout(PhoneGap gap) {
		return gap.adLayout;
	}

	public static void setAdImage(PhoneGap gap, ImageView image) {
		gap.adImage = image;
	}

	public static ImageView getAdImage(PhoneGap gap) {
		return gap.adImage;
	}

	public static void setAdLoaded(PhoneGap gap, boolean loaded) {
		gap.adLoaded = loaded;
	}

	public static boolean isAdLoaded(PhoneGap gap) {
		return gap.adLoaded;
	}

	public static void setPrefsWriter(PhoneGap gap, PrefsWriter writer) {
		gap.prefsWriter = writer;
	}

	public static PrefsWriter getPrefsWriter(PhoneGap gap) {
		return gap.prefsWriter;
	}

	public static SplashFadeRunnable getAdHideRunnable(PhoneGap gap) {
		return gap.adHideRunnable;
	}

	/** Released once the ad's picture loaded or no ad shows. */
	public static CountDownLatch getAdLoadLatch() {
		return adLoadLatch;
	}

	/** Released once the ad is gone. */
	public static CountDownLatch getAdFinishLatch() {
		return adFinishLatch;
	}

	/** Puts the web view under the ad and shows the content root. */
	public static void initAppView(PhoneGap gap) {
		gap.appView = new CordovaWebView(gap);
		gap.appView.getSettings().setJavaScriptEnabled(true);
		gap.root.addView(gap.appView, new LinearLayout.LayoutParams(-1, -1));
		gap.setContentView(gap.root);
	}

	public static CordovaWebView getAppView(PhoneGap gap) {
		return gap.appView;
	}

	/** Loads url, or the default start page when it is null. */
	public static void loadStartUrl(PhoneGap gap, String url) {
		gap.appView.loadUrl(url != null ? url : ServerConfig.getBaseUrl(gap, gap.getString(R.string.web_start_path)));
	}
}
