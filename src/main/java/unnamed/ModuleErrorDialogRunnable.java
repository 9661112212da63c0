/*
 * Shows an alert with a load exception's message. The positive button retries the module load and
 * the negative button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.ModulePageView;

final class ModuleErrorDialogRunnable
implements Runnable
{
  /**
   * Package-visible so the two button listeners can reach the page view through it.
   */
  final ModuleLoader owner;
  private Exception error;
  
  ModuleErrorDialogRunnable(ModuleLoader owner, Exception error)
  {
    this.owner = owner;
    this.error = error;
  }
  
  @Override
  public final void run()
  {
    new AlertDialog.Builder(ModulePageView.getActivity(this.owner.view)).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_error_btn1, new ModuleErrorRetryListener(this)).setNegativeButton(R.string.dialog_error_btn2, new ModuleErrorDismissListener(this)).show();
  }
}
