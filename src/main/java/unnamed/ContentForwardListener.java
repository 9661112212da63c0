/*
 * Click handler for the forward button that passes the click straight to the content view's
 * forward navigation.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.ContentShowView;

//事件监听:前进
public final class ContentForwardListener implements View.OnClickListener {
	private ContentShowView view;

	public ContentForwardListener(ContentShowView csv) {
		this.view = csv;
	}

	@Override
	public final void onClick(View v) {
		view.forward();
	}
}
