/*
 * Stand-in for the Baidu map SDK's map view (not served here): it keeps its centre, zoom, overlays
 * and child views, and draws no tiles.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private final MapController controller = new MapController();
	private final List<Overlay> overlays = new ArrayList<>();
	private boolean zoomControls;
	private boolean paused;

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	public boolean isBuiltInZoomControls() {
		return zoomControls;
	}

	public void refresh() {
		invalidate();
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	@Override
	public void onRestoreInstanceState(android.os.Parcelable state) {
		if (state instanceof Bundle)
			controller.restore((Bundle) state);
		else
			super.onRestoreInstanceState(state);
	}

	/** Where a child view sits on the map. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
		}
	}
}
