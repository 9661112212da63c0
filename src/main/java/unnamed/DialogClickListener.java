/*
 * Handles a button press on an alert dialog activity. In result mode the activity's result code
 * decides: 1, 2 and 6 become the activity result and the activity finishes; 7 and 8 bring the main
 * activity back to the top, 8 also asking it to reload, and return without finishing; any other
 * code just finishes. Outside result mode a stored action, if present, goes to the dispatcher with
 * no inner item.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.component.AlertDialogActivity;
import cn.zhui.client2720512.main;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private AlertDialogActivity activity;

    public DialogClickListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (AlertDialogActivity.isResultMode(this.activity)) {
            switch(AlertDialogActivity.getResultCode(this.activity)) {
                case 1:
                    this.activity.setResult(1);
                    break;
                case 2:
                    this.activity.setResult(2);
                    break;
                case 6:
                    this.activity.setResult(6);
                    break;
                case 7: {
                    Intent intent = new Intent(this.activity, main.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses a running main activity and closes
                    // those above it instead of stacking a new instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.activity.startActivity(intent);
                    return;
                }
                case 8: {
                    Intent intent = new Intent(this.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("RELOAD", true);
                    this.activity.startActivity(intent);
                    return;
                }
                default:
                    break;
            }

            this.activity.finish();
        } else if (AlertDialogActivity.getAction(this.activity) != null) {
            ActionDispatcher.dispatch(this.activity, AlertDialogActivity.getAction(this.activity), null);
        }

    }
}
