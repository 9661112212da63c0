/*
 * Builds the change-password screen. It inflates the settings layout into itself and finds the old
 * and new password fields. It wires the OK view to a ChangePasswordClickListener holding those
 * fields, then sets the activity's title. The activity is kept in a field so the worker thread can
 * reach it through this layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.ChangePasswordActivity;
import cn.zhui.client2720512.R;

public final class ChangePasswordLayout extends RelativeLayout {
	
	final ChangePasswordActivity activity;
	
	public ChangePasswordLayout(ChangePasswordActivity activity, Context c) {
		super(c);
		this.activity = activity;
		
		// Passing this as the root attaches the inflated views to this layout, which lets the
		// findViewById calls below find them.
		this.inflate(c, R.layout.layout_user_password_settings, this);
		
		EditText oldPasswordField = (EditText) this
                .findViewById(R.id.user_password_old);
        EditText newPasswordField = (EditText) this
                .findViewById(R.id.user_password_new);
        
        TextView okButton = (TextView) this.findViewById(R.id.user_password_ok);
        okButton.setOnClickListener(new ChangePasswordClickListener(this,
                activity, oldPasswordField, newPasswordField));
        
        activity.updateTitle(this.getResources().getString(
                R.string.user_settings_password), null);
	}
	
}
