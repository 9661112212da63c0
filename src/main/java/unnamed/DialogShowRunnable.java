/*
 * Creates and shows a dialog from the stored builder each time it runs, so dialog display can be
 * posted as a Runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {
	private AlertDialog.Builder builder;

	public DialogShowRunnable(final ContentShowView view,
			final AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public final void run() {
		builder.create().show();
	}

}
