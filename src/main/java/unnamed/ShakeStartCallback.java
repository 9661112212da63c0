/*
 * Starts the shake view's shake detector when its onStart callback fires.
 */
package unnamed;

import cn.zhui.client2720512.view.CShakeView;

/**
 * 摇一摇开始回调
 */
public final class ShakeStartCallback implements ActionListener
{
	private CShakeView	shakeView;

	public ShakeStartCallback(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void onStart()
	{
		CShakeView.getShakeDetector(shakeView).start();
	}
}
