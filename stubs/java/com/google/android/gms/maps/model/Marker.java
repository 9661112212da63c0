/*
 * Stand-in for the Google Maps SDK's marker (not served here): its place and title; showing its
 * info window asks the map.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
	private final GoogleMap map;
	private final MarkerOptions options;

	public Marker(GoogleMap map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	public String getTitle() {
		return options.title;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public void showInfoWindow() {
		map.showInfoWindow(this);
	}
}
