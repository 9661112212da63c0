/*
 * Shows an alert with a load exception's message. One button reruns the loader and the other
 * finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.PersonDetailPageView;

final class PersonDetailErrorRunnable
implements Runnable
{
  final PersonDetailLoader owner;
  private Exception error;
  
  PersonDetailErrorRunnable(PersonDetailLoader owner, Exception error)
  {
    this.owner = owner;
    this.error = error;
  }
  
  @Override
  public final void run()
  {
    // Any exception while building or showing the dialog is only printed, and the page is left
    // without the alert.
    try
    {
      new AlertDialog.Builder(PersonDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_error_btn1, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.str_common_concerned, new PersonDetailErrorDismissListener(this)).show();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
