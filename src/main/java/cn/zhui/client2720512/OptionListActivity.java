package cn.zhui.client2720512;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.MenuEntry;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The options list (the frame's menu key, or the user info's account options): home, account,
 * settings, update check, about, exit and log out. HideAccount leaves the account row out.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	public boolean shiftMenuIcons;
	public boolean fromUserInfo;
	public Handler handler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		setContentView(new OptionListView(this, this));
	}

	/** Fills the list with the rows of the arrays option_titles and option_actions. */
	public static void initList(OptionListActivity activity) {
		String[] titles = activity.getResources().getStringArray(R.array.option_titles);
		int[] actions = activity.getResources().getIntArray(R.array.option_actions);
		ArrayList entries = new ArrayList();
		for (int i = 0; i < titles.length; i++)
			if (!activity.shiftMenuIcons || actions[i] != 5)
				entries.add(new MenuEntry(activity, titles[i], actions[i]));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, entries));
	}

	public static Dialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
