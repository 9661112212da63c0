/*
 * Stand-in for the Google Maps SDK's map settings (not served here).
 */
package com.google.android.gms.maps;

public class UiSettings {
	private boolean compass;

	public void setCompassEnabled(boolean on) {
		compass = on;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
