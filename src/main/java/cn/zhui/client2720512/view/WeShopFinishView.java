package cn.zhui.client2720512.view;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.BackToMainClickListener;
import unnamed.OnFinishListener;
import unnamed.OnSetResultListener;
import unnamed.ReplyToUserClickListener;

/**
 * The order result: whether the order is done or still waits for payment, a way back home and one
 * to write to the seller. Leaving it, by its header's back or the Back key, gives result 1.
 */
public final class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
	}

	public final void setData(BaseActivity activity, boolean buyOk, long toUid) {
		this.activity = activity;
		activity.finishCallback = new OnFinishListener(this);
		activity.statusChangeListener = new OnSetResultListener(this);
		setOrientation(VERTICAL);
		setPadding(24, 24, 24, 24);
		activity.updateTitle(activity.getString(R.string.ws_finish_title), null);
		TextView text = new TextView(activity);
		text.setText(buyOk ? R.string.ws_finish_ok : R.string.ws_finish_unpaid);
		addView(text);
		Button home = new Button(activity);
		home.setText(R.string.ws_finish_home);
		home.setOnClickListener(new BackToMainClickListener(this));
		addView(home);
		Button reply = new Button(activity);
		reply.setText(R.string.ws_finish_reply);
		reply.setOnClickListener(new ReplyToUserClickListener(this, toUid));
		addView(reply);
	}

	public static Activity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
