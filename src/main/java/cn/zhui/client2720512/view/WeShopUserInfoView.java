/*
 * Builds the user info screen from one UserInfoResult. bindUserInfo inflates the layout into this
 * vertical LinearLayout and fills in the name. It wires the avatar, the name, each list row, the
 * action row and the hide-account row to their click listeners. It also posts the avatar load to
 * the activity's handler and starts a ProgressAnimTask for the profile bar. The listeners and the
 * task reach back into the view through the static accessors, which read the fields bindUserInfo
 * sets.
 */
package cn.zhui.client2720512.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.RoundImageView;

import unnamed.AvatarLoadRunnable;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.HideAccountClickListener;
import unnamed.ProgressAnimTask;
import unnamed.UserActionClickListener;
import unnamed.UserHpUidClickListener;
import unnamed.UserInfoResult;

/**
 * The logged-in user as the server tells: avatar and name (which open the user's home page), how
 * complete the profile is, the user's five lists, the user's actions and the account options.
 */
public final class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	private int actionType;
	private String hideAccount;
	private String plusParams;
	private ProgressBar progress;

	public WeShopUserInfoView(Context context) {
		super(context);
	}

	public final void bindUserInfo(BaseActivity activity, UserInfoResult userInfo, String plusParams) {
		this.activity = activity;
		this.plusParams = plusParams;
		hideAccount = userInfo.hideAccount;
		setOrientation(VERTICAL);
		// The layout must be inflated into this view before any findViewById below can find its
		// children.
		inflate(activity, R.layout.weshop_userinfo_view, this);
		RoundImageView avatar = (RoundImageView) findViewById(R.id.userinfo_avatar);
		TextView name = (TextView) findViewById(R.id.userinfo_name);
		name.setText(userInfo.item.user.name);
		// Avatar and name each get their own listener over the same item, so a tap on either leads
		// to the same place.
		avatar.setOnClickListener(new UserHpUidClickListener(this, userInfo.item));
		name.setOnClickListener(new UserHpUidClickListener(this, userInfo.item));
		// Posting defers the avatar load to a later turn of the handler's looper, after the rest
		// of the screen is bound.
		activity.handler.post(new AvatarLoadRunnable(this, userInfo.item, avatar));
		findViewById(R.id.userinfo_filter3).setOnClickListener(new FilterType3ClickListener(this));
		findViewById(R.id.userinfo_filter4).setOnClickListener(new FilterType4ClickListener(this));
		findViewById(R.id.userinfo_filter5).setOnClickListener(new FilterType5ClickListener(this));
		findViewById(R.id.userinfo_filter6).setOnClickListener(new FilterType6ClickListener(this));
		findViewById(R.id.userinfo_filter8).setOnClickListener(new FilterType8ClickListener(this));
		findViewById(R.id.userinfo_action).setOnClickListener(new UserActionClickListener(this));
		findViewById(R.id.userinfo_hide_account).setOnClickListener(new HideAccountClickListener(this));
		// The bar must be looked up before the task starts, since setProgress reaches it through
		// this field.
		progress = (ProgressBar) findViewById(R.id.userinfo_progress);
		// The task gets the server's progress value and 10 as its parameters; it moves the bar
		// through setProgress, which adds deltas to the bar's current value instead of setting it.
		new ProgressAnimTask(this).execute(new Integer[] { Integer.valueOf(userInfo.progress), Integer.valueOf(10) });
		activity.updateTitle(activity.getString(R.string.userinfo_title), null);
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static void setActionType(WeShopUserInfoView view, int actionType) {
		view.actionType = actionType;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	/** Moves the profile bar on by delta. */
	public static void setProgress(WeShopUserInfoView view, int delta) {
		// incrementProgressBy clamps the result to the bar's range, so a delta past the maximum
		// stops at the maximum.
		view.progress.incrementProgressBy(delta);
	}
}
