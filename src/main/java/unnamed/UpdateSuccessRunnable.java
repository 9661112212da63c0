/*
 * Holds the message and download URL handed over by the update checker and shows them in a dialog
 * when run. The same object is also that dialog's update-button listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2720512.OptionListActivity;
import cn.zhui.client2720512.R;

/**
 * A newer version exists: asks whether to update; yes opens its download URL.
 */
final class UpdateSuccessRunnable implements Runnable, DialogInterface.OnClickListener {
	private final OptionListActivity activity;
	private final String message;
	private final String url;

	UpdateSuccessRunnable(UpdateChecker checker, String message, String url) {
		activity = checker.owner.adapter.activity;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		// Only the update button gets a listener; the later button has none and just closes the
		// dialog.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_info).setTitle(R.string.update_title).setMessage(message)
				.setPositiveButton(R.string.update_ok, this).setNegativeButton(R.string.update_later, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Hands the URL to whichever app handles VIEW intents for it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
