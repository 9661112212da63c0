/*
 * Shows the registration form by passing a RegFormView, built with this activity, to setPage.
 */
package cn.zhui.client2720512;

import android.os.Bundle;

import unnamed.RegFormView;

/**
 * Registers a new account (RegFormView).
 */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new RegFormView(this, this));
	}
}
