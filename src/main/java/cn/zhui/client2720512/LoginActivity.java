package cn.zhui.client2720512;

import android.os.Bundle;

import unnamed.LoginLayout;

/**
 * Log in by name and password (LoginLayout).
 */
public class LoginActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new LoginLayout(this, this));
	}
}
