/*
 * Reports a returned result on the holder's activity. When the result carries actions, it starts
 * AlertDialogActivity for request code 60234, passing the return code, the status, and the first
 * action with its UI control. Otherwise a plain alert shows the return code, and its button runs
 * ReturnDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.AlertDialogActivity;

import java.io.Serializable;

final class ReturnActionRunnable
  implements Runnable
{
  final ReturnResult result;
  final ResultHolder holder;

  ReturnActionRunnable(ResultHolder holder, ReturnResult result)
  {
    this.holder = holder;
    this.result = result;
  }

  public final void run()
  {
    // Only the first action is passed on; any later ones are not used here.
    if ((this.result.info.actions != null) && (this.result.info.actions.size() > 0))
    {
      Intent intent = new Intent(this.holder.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", this.result.info.returnCode);
      intent.putExtra("Status", this.result.info.status);
      intent.putExtra("UIControl", ((ActionItem)this.result.info.actions.get(0)).uiControl);
      intent.putExtra("ActionItem", (Serializable)this.result.info.actions.get(0));
      this.holder.activity.startActivityForResult(intent, 60234);
    }
    else
    {
      new AlertDialog.Builder(this.holder.activity).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(this.result.info.returnCode).setNegativeButton(R.string.str_common_concerned, new ReturnDialogListener(this)).show();
    }
  }
}
