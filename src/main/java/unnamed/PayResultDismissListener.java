/*
 * Dismisses the payment result dialog, then ends the payment screen with payConfig.resultCode as
 * its result. A caller that started the screen for a result receives that code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.PaylistActivity;

public final class PayResultDismissListener implements DialogInterface.OnClickListener {
    private PaylistActivity activity;

    public PayResultDismissListener(PaylistActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.setResult(this.activity.payConfig.resultCode);
        this.activity.finish();
    }
}
