/*
 * Opens or closes the map view's bottom panel by calling toggle on it each time the view this
 * listener is set on is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListGMapView;

public final class MapFooterClickListener implements View.OnClickListener {
	private CListGMapView view;
	public MapFooterClickListener(CListGMapView view){
		this.view = view;
	}
	public final void onClick(View v) {
      this.view.bottomPanel.toggle();
    }
}
