/*
 * Stand-in for the Baidu map SDK's my-location overlay (not served here): whether its compass shows.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	public boolean isCompassEnable() {
		return compass;
	}
}
