/*
 * Click listener that finishes the given CListGMapView, closing the map screen when the view it is
 * set on is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListGMapView;

/**
 * Closes the map screen.
 */
public final class MapFinishClickListener implements View.OnClickListener {
	private CListGMapView view;
	public MapFinishClickListener(CListGMapView view){
		this.view = view;
	}
	public final void onClick(View v) {
      this.view.finish();
    }
}
