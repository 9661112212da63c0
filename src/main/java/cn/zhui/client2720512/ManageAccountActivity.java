/*
 * Shows the account menu: onCreate passes a ManageAccountLayout, built with this activity as both
 * arguments, to setPage.
 */
package cn.zhui.client2720512;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account menu (ManageAccountLayout).
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new ManageAccountLayout(this, this));
	}
}
