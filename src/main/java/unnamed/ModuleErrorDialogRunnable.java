package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.view.ModulePageView;

/**
 * Shows a load error with the exception's message. The positive button retries and the negative
 * one closes the activity.
 */
final class ModuleErrorDialogRunnable
implements Runnable
{
  final ModuleLoader owner;
  private Exception error;
  
  ModuleErrorDialogRunnable(ModuleLoader paramModuleLoader, Exception paramException)
  {
    this.owner = paramModuleLoader;
    this.error = paramException;
  }
  
  @Override
  public final void run()
  {
    new AlertDialog.Builder(ModulePageView.getActivity(this.owner.view)).setIcon(2130837662).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ModuleErrorRetryListener(this)).setNegativeButton(2131165272, new ModuleErrorDismissListener(this)).show();
  }
}
