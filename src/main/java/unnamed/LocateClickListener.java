/*
 * Handles the locate button by posting a LocateRunnable to the map view's handler, which toggles
 * location tracking.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListGMapView;

public final class LocateClickListener implements View.OnClickListener {
	final CListGMapView view;
	public LocateClickListener(CListGMapView view){
		this.view = view;
	}
	public final void onClick(View v) {
      this.view.handler.post(new LocateRunnable(this));
    }
}
