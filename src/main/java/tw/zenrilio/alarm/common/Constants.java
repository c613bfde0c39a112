/*
 * Shared keys let every Prefs reader and writer agree on where each setting lives. WarnService
 * compares the stored sensor type to proximityKey with equals, so any other value, lightKey
 * included, selects the light sensor.
 */
package tw.zenrilio.alarm.common;

/**
 * Preference keys and the values stored under them.
 */
public final class Constants {

	/**
	 * Values stored under safeLevelKey; the widget test expects a tap at middle to leave
	 * monitoring running and a tap at low to stop it.
	 */
	public static final int lowSafeLevel = 0;
	public static final int middleSafeLevel = 1;

	public static final String timeKey = "time";
	public static final String safeLevelKey = "safeLevel";
	public static final String newPasswordKey = "newPassword";
	public static final String controlNumberKey = "controlNumber";
	public static final String openDistanceKey = "openDistance";
	public static final String RING_PATH_KEY = "ringPath";
	public static final String sensorTypeKey = "sensorType";
	public static final String autoTypeKey = "autoType";
	public static final String proximityCriticalKey = "proximityCritical";
	public static final String lightCriticalKey = "lightCritical";

	/** Values stored under sensorTypeKey and passed under autoTypeKey. */
	public static final String proximityKey = "proximity";
	public static final String lightKey = "light";
}
