/*
 * A runnable that asks the server for update information and reports the result through the option
 * list activity's handler. It builds the Update URL from ServerConfig and parses the reply into an
 * UpdateResponse. It then posts one of three runnables: success with a version message and
 * download URL, failure with the parsed response, or error with the caught exception.
 */
package unnamed;

import cn.zhui.client2720512.OptionListActivity;
import cn.zhui.client2720512.R;

final class UpdateChecker
	implements Runnable
{
	final UpdateClickListener owner;
	
	UpdateChecker(UpdateClickListener parent)
	{
		super();		
		owner = parent;
	}

	public final void run() 
	{		
		try
		{
			OptionListActivity activity = owner.adapter.activity;
			// The URL joins the base URL, "/utility/Update.", the page suffix and the common query
			// parameters after "?".
			String url = ServerConfig.getBaseUrl(activity, "") + "/utility/Update." + ServerConfig.pageSuffix + "?" + ServerConfig.getCommonParams(activity);
	        UpdateResponse result = new UpdateResponse(HttpClient.request(activity, url, 0, true, true));
	        if (result.status.success)
	        {
	        	// The message puts the installed version name, the new version and the description
	        	// on three lines, each after its label.
	        	String message = owner.adapter.activity.getString(R.string.update_current_version) + "：" + owner.adapter.activity.getString(R.string.version_name) + "\n" 
	    	            + owner.adapter.activity.getString(R.string.update_new_version) + "：" + result.version + "\n" + owner.adapter.activity.getString(R.string.update_description) + "：" + result.description;
	        	// Posting to the handler moves all UI work onto the handler's thread; run itself
	        	// touches no views.
	        	owner.adapter.activity.handler.post(new UpdateSuccessRunnable(this, message, result.downloadUrl));	        
	        } else {	        	
	        	owner.adapter.activity.handler.post(new UpdateFailureRunnable(this, result));	        
	        }
		}
		catch(Exception e)
		{
			// Any exception from building the URL, the request or parsing ends up here and goes to
			// UpdateErrorRunnable.
			owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
    }
}
