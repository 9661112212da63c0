package unnamed;

import cn.zhui.client2720512.view.PersonDetailPageView;

/**
 * On action, passes the view's currently held detail to its activity's applyResult.
 */
public final class PersonDetailBackListener
implements ActionListener
{
  private PersonDetailPageView view;
  
  public PersonDetailBackListener(PersonDetailPageView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onAction()
  {
    PersonDetailPageView.getActivity(this.view).applyResult(PersonDetailPageView.getDetail(this.view));
  }
}
