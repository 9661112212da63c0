/*
 * Passes the status of a refused detail load, captured at creation, to the page's handleResult
 * with the page's activity.
 */
package unnamed;

import cn.zhui.client2720512.view.PersonDetailPageView;

final class PersonDetailFailureRunnable
implements Runnable
{
  private PersonDetailLoader owner;
  private ApiResponse result;
  
  PersonDetailFailureRunnable(PersonDetailLoader owner, ApiResponse result)
  {
    this.owner = owner;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    this.owner.view.handleResult(PersonDetailPageView.getActivity(this.owner.view), this.result);
  }
}
