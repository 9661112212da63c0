/*
 * Click handler on the finish screen that brings the user back to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.main;
import cn.zhui.client2720512.view.WeShopFinishView;

public final class BackToMainClickListener implements
View.OnClickListener
{
	private WeShopFinishView view;

	public BackToMainClickListener(WeShopFinishView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		// With CLEAR_TOP and SINGLE_TOP together, an existing main instance in the task is reused
		// and the screens above it are finished, rather than a new main being stacked on top.
		Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
		// FLAG_ACTIVITY_CLEAR_TOP
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_ACTIVITY_SINGLE_TOP
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(this.view).startActivity(intent);
	}
}
