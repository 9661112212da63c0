/*
 * Click handler for phone login that hides the soft keyboard using the code field's window token,
 * then runs PhoneLoginRunnable on a new thread; this handler checks no input.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	
	final WeShopLoginView view;
	
	public PhoneLoginClickListener(WeShopLoginView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View clickedView) {
		WeShopLoginView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeField(view).getWindowToken(), 0);
		new Thread(new PhoneLoginRunnable(this)).start();
	}
	
}
