/*
 * Baidu map SDK listener that logs each network and permission callback with its error code and
 * shows the network error toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2720512.MyApplication;
import cn.zhui.client2720512.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
	
	@Override
	public final void onGetNetworkState(int iError) {
		// Every network-state callback shows the toast, whatever the error code.
		AddressRepository.log("MyGeneralListener", "onGetNetworkState error is " + iError);
		Toast.makeText(
			MyApplication.instance.getApplicationContext(),
			MyApplication.instance.getString(R.string.network_error),
			Toast.LENGTH_LONG)
			.show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		AddressRepository.log("MyGeneralListener", "onGetPermissionState error is " + iError);
		// Only a permission error code of 0 shows the toast and sets permissionOk to false; any
		// other code is only logged.
		if (iError == 0) {
			Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.network_error),
				Toast.LENGTH_LONG)
				.show();
			MyApplication.instance.permissionOk = false;
		}
	}
    
}
