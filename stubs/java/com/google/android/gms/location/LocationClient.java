/*
 * Stand-in for Google Play services' location client (not served here): connected once connect()
 * is called; its last location is the one the system's location service last knew.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
	private final LocationManager manager;
	private boolean connected;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		try {
			return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		} catch (SecurityException e) {
			return null;
		}
	}
}
