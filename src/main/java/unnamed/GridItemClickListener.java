/*
 * Reloads a CListGridView for a tapped grid item: it resets paging to page 1, puts the item's id
 * into the request parameters, marks the grid as loading, shows its dialog and starts its load
 * runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener
{
	private GridItemAdapter	adapter;
	private GridItem		item;

	GridItemClickListener(GridItemAdapter adapter, GridItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
	    CListGridView.setPageIndex(adapter.gridView, 1);
	    CListGridView.getRequestParams(adapter.gridView).itemId = item.itemId;
	    CListGridView.setLoading(adapter.gridView, true);
	    CListGridView.getLoadingDialog(adapter.gridView).show();
	    (new Thread(CListGridView.getLoadRunnable(adapter.gridView))).start();
	}
}
