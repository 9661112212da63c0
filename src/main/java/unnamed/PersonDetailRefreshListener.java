/*
 * On a load request, asks the person detail view to reload itself with its own activity.
 */
package unnamed;

import cn.zhui.client2720512.view.PersonDetailPageView;

public final class PersonDetailRefreshListener
implements DetailLoadListener
{
  private PersonDetailPageView view;
  
  public PersonDetailRefreshListener(PersonDetailPageView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onLoad()
  {
    PersonDetailPageView.reload(this.view, PersonDetailPageView.getActivity(this.view));
  }
}
