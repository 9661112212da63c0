/*
 * Runs the first action of a tapped item in the full list view. For action type 402, or item type
 * 4 with action mode 1, it also drops the item from the view's list and rebuilds the adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListFullView;

final class ItemActionListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private GridItem item;
	ItemActionListener(FullListAdapter adapter,GridItem item){
		this.adapter = adapter;
		this.item = item;
	}
	public final void onClick(View v) {
	      // The item must have at least one action; an empty actions list makes get(0) throw.
	      ActionDispatcher.dispatch(this.adapter.activity, (ActionItem)this.item.actions.get(0), null);
	      if ((((ActionItem)this.item.actions.get(0)).type == 402) || (this.item.type == 4 && ((ActionItem)this.item.actions.get(0)).mode == 1)) {
	        CListFullView.getItems(this.adapter.fullView).remove(this.item);//删除此项目，重设Adapter
	        CListFullView.getItemListView(this.adapter.fullView).setAdapter(new FullListAdapter(this.adapter.fullView,this.adapter.activity, CListFullView.getListOptions(this.adapter.fullView),CListFullView.getItems(this.adapter.fullView)));
	      }
    }
}
