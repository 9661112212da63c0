/*
 * Dispatches the first action of the shake view's current feed item when the message area is
 * tapped, reading the item at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CShakeView;

/**
 * 结果区点击监听器
 * 点击时通过动作分发器执行结果的首个动作
 */
final class ShakeMessageClickListener implements View.OnClickListener
{
	private ShakeUpdateRunnable parent;

	ShakeMessageClickListener(ShakeUpdateRunnable runnable)
	{
		parent = runnable;
	}

	@Override
	public final void onClick(View view)
	{
		// Uses the view's current feed item rather than one captured when the listener was
		// attached.
		ActionDispatcher.dispatch(CShakeView.getActivity(parent.shakeView), (ActionItem)CShakeView.getFeedItem(parent.shakeView).actions.get(0), null);
	}
}
