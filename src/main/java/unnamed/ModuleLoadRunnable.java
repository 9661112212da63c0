/*
 * Hands an API response captured at creation to the module page's handleResult, together with the
 * page's activity.
 */
package unnamed;

import cn.zhui.client2720512.view.ModulePageView;

final class ModuleLoadRunnable
implements Runnable
{
  private ModuleLoader owner;
  private ApiResponse result;
  
  ModuleLoadRunnable(ModuleLoader owner, ApiResponse result)
  {
    this.owner = owner;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    this.owner.view.handleResult(ModulePageView.getActivity(this.owner.view), this.result);
  }
}
