/*
 * Reload action for the content view that reloads whatever page its WebView currently holds.
 */
package unnamed;

import cn.zhui.client2720512.view.ContentShowView;

/** 重新加载 */
public final class ContentShowReloadAction implements DetailLoadListener {

	private ContentShowView view;

	public ContentShowReloadAction(final ContentShowView v) {
		view = v;
	}

	@Override
	public final void execute() {
		view.webView
		.reload();
	}

}
