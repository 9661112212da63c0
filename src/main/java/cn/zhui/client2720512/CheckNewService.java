package cn.zhui.client2720512;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.AddressRepository;
import unnamed.AlarmData;

/**
 * Background check for new messages (chat model "http"): asks the server every "interval"
 * minutes between the hours "starttime" and "endtime", and raises AlarmAlert for a new one.
 */
public class CheckNewService extends Service implements Runnable {
	private Handler handler;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(this);
		handler.post(this);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}

	/** Checks now, off the main thread, and again after the interval. */
	@Override
	public void run() {
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client2720512_preferences", 0);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (hour >= Integer.parseInt(prefs.getString("starttime", "0")) && hour < Integer.parseInt(prefs.getString("endtime", "24")))
			new Thread(this::check).start();
		handler.postDelayed(this, Integer.parseInt(prefs.getString("interval", "15")) * 60000L);
	}

	private void check() {
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client2720512_preferences", 0);
		try {
			AlarmData message = AddressRepository.getNewMessage(this, prefs.getLong("NewLastID", 0));
			if (message == null)
				return;
			prefs.edit().putLong("NewLastID", message.newLastId).commit();
			Intent alarm = new Intent(this, AlarmAlert.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("AlarmData", message);
			handler.post(() -> startActivity(alarm));
		} catch (Exception e) {
			AddressRepository.log("CheckNewService", String.valueOf(e));
		}
	}
}
