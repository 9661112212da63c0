/*
 * Runs the full BaseActivity setup, then replaces whatever page showPage set with a
 * ChangePasswordLayout.
 */
package cn.zhui.client2720512;

import android.os.Bundle;

import unnamed.ChangePasswordLayout;

/**
 * Changes the password (ChangePasswordLayout).
 */
public class ChangePasswordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new ChangePasswordLayout(this, this));
	}
}
