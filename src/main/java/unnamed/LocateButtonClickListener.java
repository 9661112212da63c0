/*
 * Handles a tap on the map's locate button by posting a LocateToggleRunnable to the map view's
 * handler, which switches location tracking on or off.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListMapView;

public final class LocateButtonClickListener implements View.OnClickListener
{
	final CListMapView	mapView;

	public LocateButtonClickListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View view)
	{
	    CListMapView.getHandler(mapView).post(new LocateToggleRunnable(this));
	}
}
