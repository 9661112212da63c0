/*
 * Opens ManageAccountActivity from the owning activity with the isExtends extra set to true. This
 * happens for whichever dialog button the listener is attached to, since which is not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener {
    private ManageAccountHost parent;

    ManageAccountDialogListener(ManageAccountHost host) {
        this.parent = host;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.parent.owner.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        this.parent.owner.activity.startActivity(intent);
    }
}
