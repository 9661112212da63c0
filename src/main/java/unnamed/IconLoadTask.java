/*
 * A background task that loads an icon bitmap from a URL passed to execute and shows it in the
 * given ImageView. Loading runs off the UI thread in doInBackground. onPostExecute then runs on
 * the UI thread: it sets the image, wires IconClickListener when the page's iconAction is 0, and
 * marks the icon loaded. It also counts down the activity's shared icon latch whether or not a
 * bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.ImageView;

import cn.zhui.client2720512.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask
	extends AsyncTask
{
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	/**
	 * Action items read by IconClickListener, which runs the first one on a click.
	 */
	ArrayList items;
	
	protected final Object doInBackground(Object params[])
	{
		// params[0] is taken as the icon URL; later elements are ignored.
		return loadBitmap((String[])params);
	}
	
	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap)result;
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			// Only with iconAction 0 does the icon respond to clicks.
			if (activity.pageInfo.iconAction == 0) {
				imageView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.setIconLoaded(activity, true);
		}
		
		// This countdown sits outside the null check, so anything waiting on the latch is released
		// after a failed load too.
		HtmlModeActivity.getIconLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	// Loads the icon from the local file cache, or downloads, scales and caches it
	private Bitmap loadBitmap(String... params)
	{
		Bitmap bitmap = null;		
		try
		{
			String url = params[0];			
			// The cache name comes from the MD5 of the URL, so each distinct URL gets its own PNG
			// in the app's private files directory.
			String cacheName = "ZHUI_ICONCACHE_" + DensityUtil.md5(url) + ".png";			
			if (activity.getFileStreamPath(cacheName).exists())
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheName).getAbsolutePath());
			else
			{
				// If the download yields null, the size calls below throw. The catch then leaves
				// bitmap null and no image is shown.
				Bitmap original = HttpClient.loadBitmap(context, url);
				int originalHeight = original.getHeight();
				int originalWidth = original.getWidth();
				Display display = activity.getWindowManager().getDefaultDisplay();		 
		    	// Scales to 60% of the display width and keeps the aspect ratio with integer math.
		    	// For example, a 720-pixel display and a 400x200 source give 432x216.
		    	int newWidth = display.getWidth() * 60/100;
		    	int newHeight = newWidth * originalHeight / originalWidth; 		          		            
		    	bitmap = Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
		    	original.recycle();	
		    	FileOutputStream fos = activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
		    	// PNG is lossless, so the 90 quality argument does not change the output.
		    	bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fos);
		    	// The scaled bitmap is assigned before the file is written, so a failure while
		    	// caching still returns it.
		    	fos.close();				
			}
		}
		catch(Exception exception)
		{
			// Any exception is only printed; the method returns whatever bitmap held at that
			// point.
			exception.printStackTrace();
		}		
		return bitmap;	
	}
	
}
