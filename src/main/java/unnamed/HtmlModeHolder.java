package unnamed;

import cn.zhui.client2720512.HtmlModeActivity;

/**
 * Wires an HtmlModeActivity's views to their listeners: the page swaps the toolbar for the
 * floating buttons, the back button goes back or asks to exit, the menu button brings the
 * toolbar back, and the chrome client opens file choosers and alerts.
 */
public final class HtmlModeHolder {
	/** The listeners' way to the activity. */
	final HtmlModeHolder host = this;
	final HtmlModeActivity activity;

	public HtmlModeHolder(HtmlModeActivity activity) {
		this.activity = activity;
		activity.webView.setOnTouchListener(new ToolbarTouchListener(this));
		activity.webView.setWebChromeClient(new FileChooserChromeClient(this, null));
		HtmlModeActivity.getMenuView(activity).setOnTouchListener(new HtmlModeTouchListener(this));
		HtmlModeActivity.getMenuPanel(activity).setOnTouchListener(new DragTouchListener(this));
	}
}
