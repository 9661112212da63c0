package cn.zhui.client2720512;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CartCountTask;
import unnamed.HideGalleryClickListener;
import unnamed.HideGalleryRunnable;
import unnamed.ServerConfig;

/**
 * The home screen, where the app starts and every "home" returns: the home module page, after the
 * welcome picture.
 */
public class main extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.base_back).setVisibility(View.GONE);
		if (savedInstanceState == null) {
			galleryView.setVisibility(View.VISIBLE);
			galleryView.setOnClickListener(new HideGalleryClickListener(this));
			handler.postDelayed(new HideGalleryRunnable(this), 3000L);
		}
		loadHome();
	}

	private void loadHome() {
		ActionItem home = new ActionItem();
		home.type = ActionDispatcher.MODULE_PAGE;
		home.moduleUrl = getString(R.string.home_url);
		home.keepHistory = true;
		ActionDispatcher.launch(this, home, null, -1, touchView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows the count of the signed-in user's cart, which the server holds, in the header's badge;
	 * signed out, the badge is hidden.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (ServerConfig.loginStr.length() > 0)
			new CartCountTask(this, (TextView) findViewById(R.id.base_cart_count), null).execute();
		else
			findViewById(R.id.base_cart_count).setVisibility(View.GONE);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false) && reloadListener != null)
			reloadListener.execute();
	}
}
