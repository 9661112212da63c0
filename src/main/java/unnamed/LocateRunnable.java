/*
 * Toggles the map's my-location mode for the locate button. Turning it off resets the button
 * image, hides the compass and clears the locating flag. Turning it on does the reverse. It then
 * opens the system location settings if location is disabled, or, when the location client is
 * connected, animates the camera to the last known position at zoom 14.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocateRunnable implements Runnable {
	private LocateClickListener listener;
	LocateRunnable(LocateClickListener listener){
		this.listener = listener;
	}
	public final void run() {
      if (CListGMapView.isLocating(this.listener.view) == true) {  //已经在定位状态
          //关闭定位
          CListGMapView.getMap(this.listener.view).setMyLocationEnabled(false);
          CListGMapView.getLocateButton(this.listener.view).setBackgroundResource(R.drawable.map_locate);
          CListGMapView.getMap(this.listener.view).getUiSettings().setCompassEnabled(false);
          //关闭定位
          CListGMapView.setLocating(this.listener.view, false);
      } else {
          //开始定位
          CListGMapView.getMap(this.listener.view).setMyLocationEnabled(true);
          CListGMapView.getLocateButton(this.listener.view).setBackgroundResource(R.drawable.map_locate_select);
          CListGMapView.getMap(this.listener.view).getUiSettings().setCompassEnabled(true);
          // The flag is set before the location check, so the map stays in locating mode even when
          // the settings screen is opened.
          CListGMapView.setLocating(this.listener.view, true);

          if (CListGMapView.isLocationEnabled(this.listener.view) == false )  { 
        	  	//未打开GPS
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);               // 跳转到GPS界面
                this.listener.view.startActivity(intent);
          } else if ( (CListGMapView.getLocationClient(this.listener.view) != null ) && (CListGMapView.getLocationClient(this.listener.view).isConnected()) )  {
        	  	//已经链接到服务
        		//移动到定位点
        		Location location = CListGMapView.getLocationClient(this.listener.view).getLastLocation();
        		// getLastLocation can return null when no fix is known yet, in which case the
        		// camera stays where it is.
        		if (location != null) {
        			CListGMapView.getMap(this.listener.view).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude() , location.getLongitude()), 14F));
        		}
          }
        }
    }
}
