package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.ContentShowView;

/**
 * "Close" of a content page's error dialog: closes the screen.
 */
final class ContentCloseListener implements DialogInterface.OnClickListener {
	private ContentShowView view;

	ContentCloseListener(ContentShowView view) {
		this.view = view;
	}

	public final void onClick(DialogInterface dialog, int which) {
		view.context.finish();
	}
}
