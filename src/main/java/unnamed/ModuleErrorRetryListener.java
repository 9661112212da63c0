/*
 * Retry button of the module error dialog: shows the progress dialog first, then runs the page's
 * loader again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.ModulePageView;

final class ModuleErrorRetryListener
implements DialogInterface.OnClickListener
{
  private ModuleErrorDialogRunnable owner;
  
  ModuleErrorRetryListener(ModuleErrorDialogRunnable owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getProgressDialog(this.owner.owner.view).show();
    new Thread(ModulePageView.getLoader(this.owner.owner.view)).start();
  }
}
