/*
 * Opens the screen chosen in the account settings list. The position maps to a target activity,
 * and each launch carries the "isExtends" extra set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.ChangePasswordActivity;
import cn.zhui.client2720512.ChangeUsernameActivity;
import cn.zhui.client2720512.LoginActivity;
import cn.zhui.client2720512.ManageAccountActivity;
import cn.zhui.client2720512.UserInfoActivity;

final class ManageAccountItemListener implements AdapterView.OnItemClickListener {
	
	private ManageAccountLayout layout;

	ManageAccountItemListener(ManageAccountLayout layout, ManageAccountActivity activity) {
		this.layout = layout;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// Positions follow the item order built in ManageAccountLayout. Item 0 is the username
		// entry, 1 the password entry, 2 the logout entry (which opens LoginActivity) and 3 the
		// user info entry. Reordering those items means changing these cases too.
		switch (position) {
		case 0:
			intent.setClass(this.layout.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(this.layout.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(this.layout.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(this.layout.activity, UserInfoActivity.class);
			break;
		// For any other position the intent gets no target class and is still started below.
		default:
			break;
		}
		intent.putExtra("isExtends", true);
		this.layout.activity.startActivity(intent);
	}

}
