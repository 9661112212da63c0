/*
 * Stand-in for the Baidu map SDK's map controller (not served here): the centre and zoom it is set to.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private GeoPoint center;
	private int zoom;
	private boolean clickable;

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public int getZoom() {
		return zoom;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}

	public GeoPoint getCenter() {
		return center;
	}

	public void enableClick(boolean on) {
		clickable = on;
	}

	void restore(Bundle state) {
		zoom = state.getInt("zoom", zoom);
		if (state.containsKey("latitude"))
			center = new GeoPoint(state.getInt("latitude"), state.getInt("longitude"));
	}
}
