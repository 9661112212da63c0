/*
 * Flips the map view's locating flag, then applies the new state. Switched on, it starts the
 * location client if needed, sets options, requests a fix, enables the compass and shows the
 * selected button; switched off, it stops the client, disables the compass and restores the plain
 * button.
 */
package unnamed;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CListMapView;

/**
 * 定位控制切换执行体
 * 根据地图启动定位状态进行状态切换并调用相应函数
 */
final class LocateToggleRunnable implements Runnable
{
	private LocateButtonClickListener parent;
	
	LocateToggleRunnable(LocateButtonClickListener listener)
	{
		parent = listener;
	}

	@Override
	public final void run()
	{
	    // The flag is flipped first, so the branch below follows the new state.
	    CListMapView.setLocating(parent.mapView, !CListMapView.isLocating(parent.mapView));
	    if(CListMapView.isLocating(parent.mapView))
	    {
	    	// The isStarted checks keep start and stop from being called when the client is
	    	// already in that state.
	    	if(!CListMapView.getLocationClient(parent.mapView).isStarted())
	    	{
	    		CListMapView.getLocationClient(parent.mapView).start();
	    	}
	    	// Options are applied on every switch-on, before the location request.
	    	CListMapView.setLocationOption(parent.mapView);
	    	CListMapView.getLocationClient(parent.mapView).requestLocation();
	        CListMapView.getLocationOverlay(parent.mapView).enableCompass();
	        CListMapView.getLocateButton(parent.mapView).setBackgroundResource(R.drawable.map_locate_select);
	    } else
	    {
	        if(CListMapView.getLocationClient(parent.mapView).isStarted())
	        {
	            CListMapView.getLocationClient(parent.mapView).stop();
	        }
	        CListMapView.getLocationOverlay(parent.mapView).disableCompass();
	        CListMapView.getLocateButton(parent.mapView).setBackgroundResource(R.drawable.map_locate);
	    }
	}
}
