/*
 * Dialog click listener whose onClick does nothing; the activity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.BaseActivity;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {

	public EmptyDialogListener(BaseActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
