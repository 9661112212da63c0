/*
 * Builds a dialog with a spinner beside a loading text, and the same text as its title. Callers
 * get one only through create, which wraps the private constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The spinning "loading" box shown while a page loads.
 */
public final class LoadingDialog extends Dialog {
	private LoadingDialog(Context context) {
		super(context);
		LinearLayout box = new LinearLayout(context);
		box.setGravity(Gravity.CENTER_VERTICAL);
		box.setPadding(30, 30, 30, 30);
		box.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(R.string.loading);
		text.setPadding(20, 0, 0, 0);
		box.addView(text);
		setContentView(box);
		setTitle(R.string.loading);
		// Cancelable, so Back closes the box without the caller having to handle it.
		setCancelable(true);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
