package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2720512.component.AlertDialogActivity;

import java.io.Serializable;

/**
 * Presents the server's return info. With actions, the first one goes to AlertDialogActivity;
 * otherwise a plain alert shows the return code text.
 */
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
    // A null or empty action list both fall back to the plain alert.
    if ((this.result.info.actions != null) && (this.result.info.actions.size() > 0))
    {
      Intent localIntent = new Intent(this.holder.activity, AlertDialogActivity.class);
      localIntent.putExtra("ReturnCode", this.result.info.returnCode);
      localIntent.putExtra("Status", this.result.info.status);
      localIntent.putExtra("UIControl", ((ActionItem)this.result.info.actions.get(0)).uiControl);
      localIntent.putExtra("ActionItem", (Serializable)this.result.info.actions.get(0));
      // Request code 60234 routes the dialog activity's result back to this activity.
      this.holder.activity.startActivityForResult(localIntent, 60234);
    }
    else
    {
      // Only this alert's button triggers the follow-up handled in ReturnDialogListener.
      new AlertDialog.Builder(this.holder.activity).setIcon(2130837662).setTitle(2131165224).setMessage(this.result.info.returnCode).setNegativeButton(2131165225, new ReturnDialogListener(this)).show();
    }
  }
}
