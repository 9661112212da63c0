/*
 * Stand-in for the Baidu map SDK's engine (not served here). It cannot check a map key with the
 * map service, so it always refuses the key: it reports permission state PERMISSION_DENIED (0).
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public static final int PERMISSION_DENIED = 0;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		listener.onGetPermissionState(PERMISSION_DENIED);
		return false;
	}
}
