/*
 * Builds the account settings screen. It inflates the settings layout into itself and stores the
 * list view on the activity's listView field. It fills the list with four fixed labels, attaches a
 * ManageAccountItemListener for clicks and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.ManageAccountActivity;
import cn.zhui.client2720512.R;

public final class ManageAccountLayout extends RelativeLayout {
	
	final ManageAccountActivity activity;
	
	public ManageAccountLayout(ManageAccountActivity activity, Context c) {
		super(c);
		this.activity = activity;
		
		this.inflate(c, R.layout.layout_user_settings, this);

		activity.listView = (ListView) this.findViewById(R.id.user_setting_list);
		activity.listView.setDividerHeight(1);
		// The label order here fixes the click positions that ManageAccountItemListener switches
		// on.
		activity.listView.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, new String[] {
						activity.getString(R.string.user_settings_username),
						activity.getString(R.string.user_settings_password),
						activity.getString(R.string.user_settings_logout),
						activity.getString(R.string.user_settings_userinfo) }));
		activity.listView.setOnItemClickListener(new ManageAccountItemListener(this, activity));
		
		activity.updateTitle(this.getResources().getString(
		        R.string.res_settings_account_manager), null);
	}

}
