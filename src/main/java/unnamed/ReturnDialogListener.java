/*
 * After the alert's button is pressed, acts only when the result's status is true. The action is
 * chosen by the UI control of the holder's action item, not the result's.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.main;

final class ReturnDialogListener
  implements DialogInterface.OnClickListener
{
  private ReturnActionRunnable parent;

  ReturnDialogListener(ReturnActionRunnable runnable)
  {
    this.parent = runnable;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (this.parent.result.info.status)
      switch (this.parent.holder.actionItem.uiControl)
      {
        // Control 1 finishes the screen; 6 finishes it with result 2. Control 7 brings main
        // forward, clearing the activities above it; 8 does the same clear with a RELOAD extra but
        // without the single-top flag. Any other value does nothing.
        default:
          break;
        case 1:
            this.parent.holder.activity.finish();
            break;
        case 7:
            Intent intent = new Intent(this.parent.holder.activity, main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With CLEAR_TOP, SINGLE_TOP hands the intent to a main already in the task instead of
            // creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.parent.holder.activity.startActivity(intent);
            break;
        case 6:
            this.parent.holder.activity.setResult(2);
            this.parent.holder.activity.finish();
            break;
        case 8:
            Intent reloadIntent = new Intent(this.parent.holder.activity, main.class);
            reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            reloadIntent.putExtra("RELOAD", true);
            this.parent.holder.activity.startActivity(reloadIntent);
            break;
      }
  }
}
