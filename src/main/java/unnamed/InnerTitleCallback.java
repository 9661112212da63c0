/*
 * Sends the InnerWebView's OrgTitle, which InnerWebViewClient sets when a page finishes, to the
 * activity's title with a null second argument.
 */
package unnamed;

import cn.zhui.client2720512.view.InnerWebView;

/**
 * @ClassName: InnerTitleCallback
 * @Description: 更新标题
 */
public final class InnerTitleCallback implements ActionListener {
	private InnerWebView view;

	public InnerTitleCallback(InnerWebView innerWebView) {
		this.view = innerWebView;
	}

	@Override
	public final void onTitleUpdate() {
		view.context.updateTitle(view.OrgTitle, null);
	}
}
