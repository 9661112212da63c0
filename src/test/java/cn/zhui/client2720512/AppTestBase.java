package cn.zhui.client2720512;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

import unnamed.ServerConfig;

/**
 * Starts the stand-in server for each test and points the app's server setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = new StubServer(0);
		ServerConfig.loginStr = "";
		RuntimeEnvironment.getApplication().getSharedPreferences("server", 0).edit().putString("url", server.baseUrl()).commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until condition holds, failing after thirty seconds. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The app as it starts, with its home page loaded. */
	protected main startApp() {
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> home.touchView.getChildCount() > 0);
		return home;
	}

	/** Starts the activity that from started last, as the system would. */
	protected static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			fail("no activity started");
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** The texts of the visible text views under view, one line each. */
	protected static String texts(View view) {
		StringBuilder all = new StringBuilder();
		collect(view, all);
		return all.toString();
	}

	private static void collect(View view, StringBuilder all) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			all.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), all);
	}

	/** The first view under view of type, or null. */
	protected static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return (T) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}
}
