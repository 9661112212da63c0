package cn.zhui.client2720512;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * The user name and password kept on the device, with log out or log in (UserInfoView).
 */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new UserInfoView(this, this));
	}
}
