/*
 * Negative button of the person detail error dialog: finishes the page's activity, reaching the
 * view through the dialog runnable and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.PersonDetailPageView;

final class PersonDetailErrorDismissListener
implements DialogInterface.OnClickListener
{
  private PersonDetailErrorRunnable owner;
  
  PersonDetailErrorDismissListener(PersonDetailErrorRunnable owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    PersonDetailPageView.getActivity(this.owner.owner.view).finish();
  }
}
