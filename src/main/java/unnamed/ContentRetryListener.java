package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.ContentShowView;

/**
 * "Retry" of a content page's error dialog: loads the content again.
 */
final class ContentRetryListener implements DialogInterface.OnClickListener {
	private ContentShowView view;

	ContentRetryListener(ContentShowView view) {
		this.view = view;
	}

	public final void onClick(DialogInterface dialog, int which) {
		view.progressDialog.show();
		new Thread(view.loadContent).start();
	}
}
