/*
 * Loads the person detail page for the view's action item and stores the response on the view. A
 * loading flag on the view makes a second run do nothing while one is in progress. A refused
 * response posts its status to the view's handler, and success shows the content data. An
 * exception clears the flag, dismisses the progress dialog and posts an error dialog.
 */
package unnamed;

import cn.zhui.client2720512.view.PersonDetailPageView;

public final class PersonDetailLoader
implements Runnable
{
  final PersonDetailPageView view;
  
  public PersonDetailLoader(PersonDetailPageView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    if (!PersonDetailPageView.isLoading(this.view))
    {
      PersonDetailPageView.setLoading(this.view, true);
      AddressRepository.log("ZhuiDebug", "StartLoadingHtml");
      try
      {
        PersonDetailPageView.setDetail(this.view, AddressRepository.loadPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getActionItem(this.view).zid, PersonDetailPageView.getActionItem(this.view).actionId, "", PersonDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(this.view), true));
        AddressRepository.log("ZhuiDebug", "EndLoadingHtml");
        if (!PersonDetailPageView.getDetail(this.view).status.success)
        {
          // On this path the loading flag stays set, and the progress dialog is not dismissed
          // here.
          PersonDetailPageView.getHandler(this.view).post(new PersonDetailFailureRunnable(this, PersonDetailPageView.getDetail(this.view).status));
        }
        else
        {
          PersonDetailPageView.showDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetail(this.view).content.data);
          PersonDetailPageView.setLoading(this.view, false);
          PersonDetailPageView.getProgressDialog(this.view).dismiss();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        PersonDetailPageView.setLoading(this.view, false);
        PersonDetailPageView.getProgressDialog(this.view).dismiss();
        PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorRunnable(this, e));
      }
    }
  }
}
