/*
 * Menu handler that opens a single-choice dialog of small, middle and big font sizes, preselecting
 * the one stored as txtSize. The dialog is kept in view.dialog, and the pick is handled by
 * TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.ContentShowView;

/** 字号单击 */
public final class ContentShowTextSizeListener implements
		MenuItem.OnMenuItemClickListener {
	final ContentShowView view;

	public ContentShowTextSizeListener(final ContentShowView v) {
		view = v;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		final SharedPreferences p = view.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// txtSize stores a text appearance style id and defaults to the small one. Small maps to
		// index 0, Medium to 1, and any other stored value to 2.
		final int ts = p
				.getInt("txtSize",
						android.R.style.TextAppearance_Small);
		int current = 0;
		if (ts == android.R.style.TextAppearance_Small) {
			current =

			0;
		} else if (ts == android.R.style.TextAppearance_Medium) {
			current =

			1;
		} else {
			current =

			2;
		}
		final CharSequence[] items = {
				view.context.getString(R.string.small),
				view.context.getString(R.string.middle),
				view.context.getString(R.string.big) };
		view.dialog = new AlertDialog.Builder(view.context)
				.setIcon(R.drawable.default_logo)
				.setTitle(R.string.choose_font)
				.setSingleChoiceItems(items, current,

				new TextSizeChoiceListener(this)).show();
		return false;
	}
}
