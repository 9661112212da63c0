/*
 * Stand-in for the Baidu map SDK's engine listener (not served here): told of the engine's network
 * and key states.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
