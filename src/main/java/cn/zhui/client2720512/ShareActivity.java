/*
 * showPage sets the share title, adds three share targets, each tagged with one of the constants,
 * and shows them in a ListView. A tap goes to ShareItemClickListener. The listener and the adapter
 * receive this activity and use its static accessors for the requesting flag, progress dialog,
 * share result and inherited actionItem. The Title, ImageURL and Description extras are read on
 * demand, and a missing one comes back as an empty string.
 */
package cn.zhui.client2720512;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareDialogClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;
import unnamed.ShareResult;

/**
 * The share screen: the targets that the page of the intent (ActionItem, Title, ImageURL,
 * Description) can be shared to. A tap sends the share to the server.
 */
public class ShareActivity extends BaseActivity {
	/** WeChat chat, WeChat timeline, the app's friend feed. */
	public static final int WECHAT_CHAT = 1, WECHAT_TIMELINE = 2, FRIEND_FEED = 3;
	/**
	 * Items are appended, not replaced, so each call of showPage on the same instance adds three
	 * more rows to this list.
	 */
	private List shareItems = new ArrayList();
	private LoadingDialog progressDialog;
	/**
	 * This class only stores the flag; it is set and read through setRequesting and isRequesting.
	 */
	private boolean requesting;
	private ShareResult shareResult;

	@Override
	protected void showPage(Intent intent) {
		updateTitle(getString(R.string.share_title), null);
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), WECHAT_CHAT));
		shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), WECHAT_TIMELINE));
		shareItems.add(new ShareItem(this, R.drawable.share_feed, getString(R.string.share_feed), FRIEND_FEED));
		ListView list = new ListView(this);
		list.setAdapter(new ShareItemAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		setPage(list);
	}

	public static List getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static LoadingDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static void setProgressDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static boolean isRequesting(ShareActivity activity) {
		return activity.requesting;
	}

	public static void setRequesting(ShareActivity activity, boolean requesting) {
		activity.requesting = requesting;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		// actionItem is the field inherited from BaseActivity.
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return extra(activity, "Title");
	}

	public static String getImageUrl(ShareActivity activity) {
		return extra(activity, "ImageURL");
	}

	public static String getDescription(ShareActivity activity) {
		return extra(activity, "Description");
	}

	private static String extra(ShareActivity activity, String name) {
		// A missing extra reads as "" rather than null, so callers can concatenate it directly.
		String value = activity.getIntent().getStringExtra(name);
		return value == null ? "" : value;
	}

	public static ShareResult getShareResult(ShareActivity activity) {
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ShareResult result) {
		activity.shareResult = result;
	}

	/** Shows message in a dialog with an OK button. */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The dialog is built on the given context, which need not be the activity; the OK click
		// goes to ShareDialogClickListener with the activity.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, new ShareDialogClickListener(activity)).show();
	}
}
