/*
 * Click handler that makes its entry the only selected one, redraws the list, and starts a
 * background LogisticLoadRunnable for that entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {

	private List list;
	/**
	 * view and item are package-visible because LogisticLoadRunnable reads them on its worker
	 * thread.
	 */
	final WeShopLogisticView view;
	final ActionItem item;

	public LogisticItemClickListener(WeShopLogisticView view,
			List list, ActionItem item) {
		this.view = view;
		this.list = list;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		for (int i = 0; i < list.size(); i++) {
			((ActionItem) list.get(i)).selected = false;
		}
		item.selected = true;
		view.updateList(list, WeShopLogisticView.getSelectedIndex(view));
		new Thread(new LogisticLoadRunnable(this)).start();
	}

}
