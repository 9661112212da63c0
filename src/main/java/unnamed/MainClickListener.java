/*
 * A click handler in the icon grid that returns to the main activity. Clear-top removes activities
 * above an existing main instance, and single-top lets that instance receive the intent instead of
 * being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.main;

final class MainClickListener implements android.view.View.OnClickListener
{
	private IconGridAdapter adapter;

	MainClickListener(IconGridAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}	
	
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
	}
}
