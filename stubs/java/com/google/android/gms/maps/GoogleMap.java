/*
 * Stand-in for the Google Maps SDK's map (not served by any registry here): it keeps its markers,
 * camera, my-location state and listeners, shows a marker's info window in its view, and draws no
 * tiles.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	private final FrameLayout view;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<>();
	private boolean myLocation;
	private CameraUpdate camera;
	private InfoWindowAdapter infoWindowAdapter;
	private OnMapClickListener mapClickListener;
	private View infoWindow;

	GoogleMap(FrameLayout view) {
		this.view = view;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public void setMyLocationEnabled(boolean on) {
		myLocation = on;
	}

	public boolean isMyLocationEnabled() {
		return myLocation;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public CameraUpdate getCamera() {
		return camera;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	/** A tap on the map where no marker is. */
	public void click(LatLng point) {
		if (mapClickListener != null)
			mapClickListener.onMapClick(point);
	}

	/** Shows marker's info window, from the adapter when one is set. */
	public void showInfoWindow(Marker marker) {
		hideInfoWindow();
		infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
		if (infoWindow != null) {
			if (infoWindow.getParent() != null)
				((FrameLayout) infoWindow.getParent()).removeView(infoWindow);
			view.addView(infoWindow);
		}
	}

	public void hideInfoWindow() {
		if (infoWindow != null)
			view.removeView(infoWindow);
		infoWindow = null;
	}

	public View getInfoWindow() {
		return infoWindow;
	}
}
