package cn.zhui.client2720512;

import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;

import unnamed.AppInitRunnable;

/**
 * The app's shared state: the login flags, the cart count, the promotion links and WeChat.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static int cartCount;
	public static boolean loggedIn;
	public static String firstPromoUrl = "";
	public static String secondPromoUrl = "";
	public static IWXAPI wxApi;
	public boolean permissionOk = true;
	private boolean initialized;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		firstPromoUrl = getString(R.string.first_promo_url);
		secondPromoUrl = getString(R.string.second_promo_url);
		wxApi = new IWXAPI(this);
		initialized = true;
	}

	public static void setInitialized(MyApplication application, boolean initialized) {
		application.initialized = initialized;
	}

	/** Ends the app's run: the next start initialises it afresh. */
	public void shutdown() {
		new AppInitRunnable(this).run();
	}
}
