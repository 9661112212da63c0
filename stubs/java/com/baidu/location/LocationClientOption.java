/*
 * Stand-in for the Baidu location SDK's client options (not served here).
 */
package com.baidu.location;

public class LocationClientOption {
	public void setOpenGps(boolean open) {
	}

	public void setScanSpan(int milliseconds) {
	}
}
