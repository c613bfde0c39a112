/*
 * Holds one static SharedPreferences file opened from the application context, so the file is not
 * tied to whichever activity or service called init. Every getter and setter dereferences that
 * field, so any call before init throws NullPointerException.
 */
package tw.zenrilio.alarm.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one SharedPreferences file; init must run before any get or set.
 */
public final class Prefs {

	private static SharedPreferences prefs;

	public static void init(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("alarm", Context.MODE_PRIVATE);
	}

	public static int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public static void setInt(String key, int value) {
		// apply updates the in-memory copy at once and writes to disk later, so a get right after
		// a set already sees the new value.
		prefs.edit().putInt(key, value).apply();
	}

	public static String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public static void setString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public static void setBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	/**
	 * -1.0 when nothing is stored: no threshold yet.
	 */
	public static float getFloat(String key) {
		return prefs.getFloat(key, -1.0f);
	}

	public static void setFloat(String key, float value) {
		prefs.edit().putFloat(key, value).apply();
	}
}
