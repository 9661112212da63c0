/*
 * Stand-in for the Baidu location SDK's client (not served here): started or stopped, with the
 * options it was given; this host has no positioning, so a request finds nothing.
 */
package com.baidu.location;

import android.content.Context;

public class LocationClient {
	private boolean started;
	private LocationClientOption option;

	public LocationClient(Context context) {
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public int requestLocation() {
		return started ? 0 : 1;
	}
}
