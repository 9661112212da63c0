/*
 * Builds the change-username screen. It inflates the settings layout into itself and finds the
 * password and new-name fields. It wires the OK view to a ChangeUsernameClickListener holding
 * those fields and sets the activity's title. The activity is kept in a field for the worker
 * thread to use through this layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.ChangeUsernameActivity;
import cn.zhui.client2720512.R;

public final class ChangeUsernameLayout extends RelativeLayout {
	
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context c) {
		super(c);
		this.activity = activity;
		
		// Inflating with this as the root puts the views inside this layout, so the findViewById
		// calls below resolve against it.
		this.inflate(c, R.layout.layout_user_username_settings, this);
		
		EditText passwordField = (EditText) this
                .findViewById(R.id.user_username_password);
        EditText usernameField = (EditText) this
                .findViewById(R.id.user_username_new);
        TextView okButton = (TextView) this.findViewById(R.id.user_username_ok);
        
        okButton.setOnClickListener(new ChangeUsernameClickListener(this,
                activity, passwordField, usernameField));
        
        activity.updateTitle(this.getResources().getString(
                R.string.user_settings_username), null);
	}
	
}
