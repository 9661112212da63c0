/*
 * On a tap, records the tapped action as the grid view's selected action and refreshes the grid
 * through CListGridView.refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListGridView;

/**
 * 列表项点击监听器
 */
final class TextItemClickListener implements View.OnClickListener
{
	private TextListAdapter adapter;
	private ActionItem item;

	TextItemClickListener(TextListAdapter adapter, ActionItem action)
	{
		this.adapter = adapter;
		item = action;
	}

	@Override
	public final void onClick(View view)
	{
	    CListGridView.setSelectedAction(adapter.gridView, item);
	    CListGridView.refresh(adapter.gridView);
	}
}
