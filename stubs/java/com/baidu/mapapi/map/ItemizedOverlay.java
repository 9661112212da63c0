/*
 * Stand-in for the Baidu map SDK's itemized overlay (not served here): markers drawn with one
 * picture; a tap on marker i calls onTap(i).
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	private final List<T> items = new ArrayList<>();
	protected final Drawable marker;
	protected final MapView mapView;

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(List<T> added) {
		items.addAll(added);
	}

	public List<T> getAllItem() {
		return items;
	}

	protected boolean onTap(int index) {
		return false;
	}
}
