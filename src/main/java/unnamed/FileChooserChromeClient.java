/*
 * A chrome client for the HTML-mode WebView that answers the page's file-upload requests and
 * JavaScript alerts. Each openFileChooser overload stores the WebView's ValueCallback in
 * HtmlModeActivity, then launches a system content chooser with request code 1. The activity can
 * then match the result to the stored callback. Alerts are shown in a native dialog instead of the
 * WebView's own.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2720512.HtmlModeActivity;
import cn.zhui.client2720512.MyWebChromeClient;
import cn.zhui.client2720512.R;

final class FileChooserChromeClient extends MyWebChromeClient 
{
	private HtmlModeHolder owner;
	
	FileChooserChromeClient(HtmlModeHolder holder, WebChromeClient webChromeClient)
	{
		super(webChromeClient);		
		owner = holder;
	}
	
	/**
	 * Both this overload and the two-argument one limit the chooser to images and overwrite any
	 * callback already stored.
	 */
	@Override
	public final void openFileChooser(ValueCallback filePathCallback, String acceptType, String capture) {
	    HtmlModeActivity.setUploadCallback(owner.host.activity, filePathCallback);
	    Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
	    i.addCategory(Intent.CATEGORY_OPENABLE);
	    i.setType("image/*");
	    // Request code 1 is what lets the activity's result handling recognise this chooser.
	    owner.host.activity.startActivityForResult(Intent.createChooser(i, owner.host.activity.getString(R.string.action_choosefile)), 1);	    
	}
	
    @Override
	public final void openFileChooser(ValueCallback filePathCallback, String acceptType) {
	    HtmlModeActivity.setUploadCallback(owner.host.activity, filePathCallback);
	    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
	    i.addCategory(Intent.CATEGORY_OPENABLE);
	    i.setType("image/*");
	    owner.host.activity.startActivityForResult(Intent.createChooser(i, owner.host.activity.getString(R.string.action_choosefile)), 1);
	}
    
	/**
	 * The single-argument overload accepts any MIME type and uses a different chooser title.
	 */
	@Override
	public final void openFileChooser(ValueCallback filePathCallback) {	    
	    // Only this overload checks for a pending callback. While one is stored, a new request
	    // opens no chooser.
	    if (HtmlModeActivity.getUploadCallback(owner.host.activity) != null) return;
	    HtmlModeActivity.setUploadCallback(owner.host.activity, filePathCallback);
	    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
	    i.addCategory(Intent.CATEGORY_OPENABLE);
	    i.setType("*/*");
	    owner.host.activity.startActivityForResult(Intent.createChooser(i, owner.host.activity.getString(R.string.action_choosefile2)), 1);
	}
    
    @Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        // The dialog can't be dismissed with back, since it is made non-cancelable below; only the
        // confirm button, handled by DismissListener, closes it.
        AlertDialog.Builder b = new AlertDialog.Builder(owner.host.activity).setTitle(R.string.popup_title)
                                                      .setMessage(message)
                                                      .setNegativeButton(R.string.confirm_yes, new DismissListener(this));
        b.setCancelable(false);
        b.create();
        b.show();

        // The JsResult is cancelled at once rather than when the dialog closes, so the page's
        // script doesn't wait. Returning true tells the WebView the alert was handled.
        result.cancel();
        return true;
    }
}
