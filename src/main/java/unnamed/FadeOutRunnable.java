/*
 * A runnable that fades HtmlModeActivity's icon overlay from fully opaque to transparent over 1000
 * ms and marks it gone.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2720512.HtmlModeActivity;

public final class FadeOutRunnable 
	implements Runnable
{
	private HtmlModeActivity activity;	

	public FadeOutRunnable(HtmlModeActivity activity)
	{
		super();		
		this.activity = activity;
	}

	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		HtmlModeActivity.getIconOverlay(activity).startAnimation(animation);
		// Visibility is set to GONE right after the animation starts, not from an animation-end
		// listener.
		HtmlModeActivity.getIconOverlay(activity).setVisibility(View.GONE);
	}
}
