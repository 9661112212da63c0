/*
 * Stand-in for Cordova's web view (Apache Cordova, which no registry here serves): a WebView that
 * follows links itself and carries the plugin manager of the page it shows.
 */
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CordovaWebView extends WebView {
	public final PluginManager pluginManager = new PluginManager();

	public CordovaWebView(Context context) {
		super(context);
		setWebViewClient(new WebViewClient());
	}
}
