/*
 * Runs the full BaseActivity setup, then replaces whatever page showPage set with a
 * ChangeUsernameLayout.
 */
package cn.zhui.client2720512;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

/**
 * Changes the user name (ChangeUsernameLayout).
 */
public class ChangeUsernameActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new ChangeUsernameLayout(this, this));
	}
}
