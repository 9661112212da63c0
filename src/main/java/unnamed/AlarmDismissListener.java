/*
 * Dialog button handler that finishes the alert activity, whichever button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    private final AlarmAlert alert;

    public AlarmDismissListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.alert.finish();
    }
}
