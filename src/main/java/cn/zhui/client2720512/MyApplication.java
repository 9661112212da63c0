package cn.zhui.client2720512;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;

import cn.zhui.push.TuisongService;

import unnamed.AppInitRunnable;
import unnamed.ServerConfig;

/**
 * The app's shared state: the login flags, the cart count, the promotion links and WeChat. Its
 * start takes the stored login, and starts the background check when its setting is on.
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
		ServerConfig.loginStr = getSharedPreferences("login", 0).getString("loginstr", "");
		if (getSharedPreferences("cn.zhui.client2720512_preferences", 0).getBoolean("bgnotification", false)) {
			if (getString(R.string.chat_model).equals("http"))
				startService(new Intent(this, CheckNewService.class));
			if (getString(R.string.chat_model).equals("socket"))
				startService(new Intent(this, TuisongService.class));
		}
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
