/*
 * Fetches a shake result on the calling thread and stores it, with its first item, in the shake
 * view. On success it posts the view's update runnable to its handler; a failed status or any
 * exception calls onLoadFailed instead.
 */
package unnamed;

import cn.zhui.client2720512.view.CShakeView;

/**
 * 载入摇一摇执行体
 * 载入摇一摇数据，成功时投递结果展现执行体
 */
public final class ShakeLoadRunnable implements Runnable
{
	private CShakeView	shakeView;

	public ShakeLoadRunnable(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void run()
	{
		try
		{
	    	// Set here and cleared by ShakeUpdateRunnable once a result is shown.
	    	CShakeView.setLoading(shakeView, true);
	    	CShakeView.setShakeResult(shakeView, AddressRepository.fetchShakeResult(CShakeView.getActivity(shakeView), CShakeView.getRequestUrl(shakeView), "", 0, CShakeView.getImageSize(shakeView), false));
	    	
	    	if(CShakeView.getShakeResult(shakeView).status.success)
		    {
		    	// An empty item list throws here, and the catch routes it to onLoadFailed.
		    	CShakeView.setFeedItem(shakeView, (FeedItem)CShakeView.getShakeResult(shakeView).items.get(0));
		    	CShakeView.getHandler(shakeView).post(CShakeView.getUpdateRunnable(shakeView));
		    } else
		    {
		    	shakeView.onLoadFailed();
		    }
		} catch(Exception exception)
		{
			exception.printStackTrace();
			shakeView.onLoadFailed();
		}
	}
}
