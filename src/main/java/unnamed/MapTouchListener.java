/*
 * Collapses the map view's bottom panel on every touch event and returns false, so the touched
 * view still receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {
	private CListGMapView view;
	public MapTouchListener(CListGMapView view){
		this.view = view;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		this.view.bottomPanel.collapse();
		return false;
    }
}
