/*
 * Prepares the map for a list result. It centres the map on the first feed item's location at zoom
 * 14, adds a marker overlay built from all result items and adds a hidden popup view. The list
 * result must hold at least one item whose coordinates parse as decimal degrees before this runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupRunnable implements Runnable
{
	private CListMapView	mapView;

	public MapSetupRunnable(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void run()
	{
	    GeoPoint center;
	    // GeoPoint takes whole microdegrees: a latitude of 31.2304 becomes (int)(31.2304 *
	    // 1000000) = 31230400. A non-numeric string throws NumberFormatException.
	    center = new GeoPoint((int)(Double.parseDouble(((FeedItem)CListMapView.getListResult(mapView).items.get(0)).detail.location.latitude) * 1000000d), (int)(Double.parseDouble(((FeedItem)CListMapView.getListResult(mapView).items.get(0)).detail.location.longitude) * 1000000d));
	    
	    CListMapView.getMapController(mapView).setZoom(14);
	    CListMapView.getMapController(mapView).setCenter(center);
	    CListMapView.getMapController(mapView).enableClick(true);
	    CListMapView.getMapView().setBuiltInZoomControls(true);
	    
	    Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_marker);
	    // Bounds equal the drawable's own size, so the marker is drawn at its natural dimensions.
	    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
	    CListMapView.setMarkerOverlay(mapView, new MapMarkerOverlay(mapView, drawable, CListMapView.getListResult(mapView).items, CListMapView.getMapView()));
	    
	    // The overlay is registered with the map before its items are added, and refresh then
	    // redraws the map with them.
	    CListMapView.getMapView().getOverlays().add(CListMapView.getMarkerOverlay(mapView));
	    CListMapView.getMarkerOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
	    CListMapView.getMapView().refresh();
	    
	    // Inflated with a null parent; its size comes from the MapView.LayoutParams set below.
	    CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
	    MapView.LayoutParams params = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0);
	    CListMapView.getMapView().addView(CListMapView.getPopupView(), params);
	    // Added hidden so the popup is not drawn until made visible.
	    CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
