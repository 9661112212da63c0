/*
 * Starts a refresh of the given list view whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.component.XListView;

public final class RefreshClickListener implements View.OnClickListener {
    private XListView listView;

    public RefreshClickListener(XListView listView) {
        this.listView = listView;
    }

    public final void onClick(View view) {
        this.listView.startRefresh();
    }
}
