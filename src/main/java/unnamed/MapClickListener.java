/*
 * Closes the map view's popup when the map is tapped somewhere other than a marker, since
 * OnMapClickListener only fires for such taps.
 */
package unnamed;

import cn.zhui.client2720512.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
	private CListGMapView view;
	public MapClickListener(CListGMapView view){
		this.view = view;
	}
	public final void onMapClick(LatLng point) {
      this.view.dismissPopup();
	}
}
