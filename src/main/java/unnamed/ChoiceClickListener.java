package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListGridImgTxtView;

/**
 * A tap on a filter row of the image-text list: selects it and reloads the list from page 1.
 */
final class ChoiceClickListener implements View.OnClickListener {
	private ChoiceListAdapter adapter;
	private ActionItem item;

	ChoiceClickListener(ChoiceListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		CListGridImgTxtView.setSelectedAction(adapter.view, item);
		CListGridImgTxtView.refresh(adapter.view);
	}
}
