/*
 * Negative button of the module error dialog: finishes the page's activity instead of retrying,
 * reaching the view through the dialog runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.ModulePageView;

final class ModuleErrorDismissListener
implements DialogInterface.OnClickListener
{
  private ModuleErrorDialogRunnable owner;
  
  ModuleErrorDismissListener(ModuleErrorDialogRunnable owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getActivity(this.owner.owner.view).finish();
  }
}
