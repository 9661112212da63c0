/*
 * Wraps one SharedPreferences: reads a string with a fallback, and each put opens its own editor
 * and commits it before returning.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes single preference values, each saved at once.
 */
public final class PrefsWriter {
	private final SharedPreferences preferences;

	public PrefsWriter(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String fallback) {
		return preferences.getString(key, fallback);
	}

	public void put(String key, String value) {
		// commit writes synchronously on the calling thread.
		preferences.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
