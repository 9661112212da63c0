/*
 * Stand-in for Cordova's web view (Apache Cordova, which no registry here serves): a WebView that
 * carries the plugin manager of the page it shows.
 */
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
	public final PluginManager pluginManager = new PluginManager();

	public CordovaWebView(Context context) {
		super(context);
	}
}
