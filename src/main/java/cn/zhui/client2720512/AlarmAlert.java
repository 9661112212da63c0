package cn.zhui.client2720512;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Vibrator;

import unnamed.AlarmData;
import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;

/**
 * The new-message alarm: shows the message (vibrating when the setting says so); open goes to the
 * home screen with it, close dismisses it.
 */
public class AlarmAlert extends Activity {
	public AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlarmData data = (AlarmData) getIntent().getSerializableExtra("AlarmData");
		if (getSharedPreferences("cn.zhui.client2720512_preferences", 0).getBoolean("vibrate", true))
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
		dialog = new AlertDialog.Builder(this).setIcon(R.drawable.icon_info).setTitle(R.string.alarm_title).setMessage(data.newContent)
				.setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, data))
				.setNegativeButton(R.string.alarm_close, new AlarmDismissListener(this)).setCancelable(false).show();
	}
}
