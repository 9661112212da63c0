/*
 * Stand-in for Cordova's plugin manager: the services that a page may call, each the name of the
 * plugin class that serves it.
 */
package org.apache.cordova;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
	/** Plugin class names by service name. */
	public final Map<String, String> services = new HashMap<>();

	public void addService(String service, String className) {
		services.put(service, className);
	}
}
