package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListFullView;

final class ItemActionListener implements View.OnClickListener {
	private FullListAdapter view;
	private GridItem item;
	ItemActionListener(FullListAdapter view,GridItem item){
		this.view = view;
		this.item = item;
	}
	/**
	 * Dispatches the item's first action, so the item needs at least one action. Action type 402,
	 * or item type 4 with mode 1, removes the item and installs a new FullListAdapter over the
	 * shortened list.
	 */
	public final void onClick(View paramView) {
	      ActionDispatcher.dispatch(this.view.activity, (ActionItem)this.item.actions.get(0), null);
	      if ((((ActionItem)this.item.actions.get(0)).type == 402) || (this.item.type == 4 && ((ActionItem)this.item.actions.get(0)).mode == 1)) {
	        CListFullView.getItems(this.view.fullView).remove(this.item);//删除此项目，重设Adapter
	        CListFullView.getItemListView(this.view.fullView).setAdapter(new FullListAdapter(this.view.fullView,this.view.activity, CListFullView.getListOptions(this.view.fullView),CListFullView.getItems(this.view.fullView)));
	      }
    }
}
