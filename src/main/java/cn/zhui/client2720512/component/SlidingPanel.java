package cn.zhui.client2720512.component;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A panel at the bottom of a screen: its footer stays, its rows show while it is expanded.
 */
public final class SlidingPanel extends LinearLayout {
	private final LinearLayout rows;
	private boolean expanded;

	public SlidingPanel(Context context) {
		super(context);
		setOrientation(VERTICAL);
		rows = new LinearLayout(context);
		rows.setOrientation(VERTICAL);
		rows.setVisibility(GONE);
	}

	/** The rows, under the footer view. */
	public final LinearLayout setFooter(android.view.View footer) {
		addView(footer);
		addView(rows);
		return rows;
	}

	public final boolean isExpanded() {
		return expanded;
	}

	public final void toggle() {
		expanded = !expanded;
		rows.setVisibility(expanded ? VISIBLE : GONE);
	}

	public final void collapse() {
		expanded = false;
		rows.setVisibility(GONE);
	}
}
