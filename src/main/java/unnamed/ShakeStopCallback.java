/*
 * Stops the shake view's shake detector when its onStop callback fires, undoing
 * ShakeStartCallback.
 */
package unnamed;

import cn.zhui.client2720512.view.CShakeView;

/**
 * 摇一摇停止回调
 */
public final class ShakeStopCallback implements ShakeStopListener
{
	private CShakeView	shakeView;

	public ShakeStopCallback(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void onStop()
	{
		CShakeView.getShakeDetector(shakeView).stop();
	}
}
