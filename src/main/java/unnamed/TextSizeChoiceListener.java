package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A choice in the text size dialog of a content page: remembers the size (pref txtSize, a text
 * appearance style), closes the dialog and shows the page again in that size.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private static final int[] STYLES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private ContentShowTextSizeListener outer;

	TextSizeChoiceListener(ContentShowTextSizeListener outer) {
		this.outer = outer;
	}

	public final void onClick(DialogInterface dialog, int which) {
		outer.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", STYLES[which]).commit();
		outer.view.dialog.dismiss();
		outer.view.mHandler.post(new ContentShowLoadDataRunnable(outer.view));
	}
}
