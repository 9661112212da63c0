package cn.zhui.client2720512;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.HideGalleryClickListener;
import unnamed.HideGalleryRunnable;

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

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false) && reloadListener != null)
			reloadListener.execute();
	}
}
