/*
 * Retry button of the person detail error dialog: starts the page's loader on a new thread, then
 * shows the progress dialog. The loader dismisses that dialog after a success or an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener
implements DialogInterface.OnClickListener
{
  private PersonDetailErrorRunnable owner;
  
  PersonDetailErrorRetryListener(PersonDetailErrorRunnable owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(PersonDetailPageView.getLoader(this.owner.owner.view)).start();
    PersonDetailPageView.getProgressDialog(this.owner.owner.view).show();
  }
}
