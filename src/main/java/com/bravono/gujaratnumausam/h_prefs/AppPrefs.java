/*
 * Reads and writes app settings in the private SharedPreferences file "MAUSAM_PREF", with one
 * static getter or setter per key that opens the file on each call. Setters use apply(), so the
 * new value is visible in memory at once and is written to disk in the background. Getters return
 * a fixed default when a key is missing, and callers rely on these, such as "en" for the language
 * and 1 for the size. An instance separately holds a level number and a WeatherUtils array.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bravono.gujaratnumausam.imaging.WeatherUtils;

public class AppPrefs {

	private final int level;
	/**
	 * getItems returns this same array, not a copy, so changes a caller makes to it show through
	 * here.
	 */
	private final WeatherUtils[] items;

	public AppPrefs(final int level, final WeatherUtils[] items) {
		this.level = level;
		this.items = items;
	}

	public static int getAksharSize(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("MAUSAM_PREF",
				Activity.MODE_PRIVATE);
		// Defaults to 1, which SizeSettingsActivity checks as its middle size button; 0 and 2 are
		// the other two buttons.
		return prefs.getInt("aksharNuPariman", 1);
	}

	public static void setAdsVersion(Activity activity, int version) {
		activity.getSharedPreferences("MAUSAM_PREF", Activity.MODE_PRIVATE).edit()
				.putInt("dit_ads_version_number", version).apply();
	}

	public static void setCity(Activity activity, String cityName) {
		activity.getSharedPreferences("MAUSAM_PREF", Activity.MODE_PRIVATE).edit()
				.putString("city", cityName).apply();
	}

	public static void setSplashShown(Activity activity, boolean shown) {
		activity.getSharedPreferences("MAUSAM_PREF", Activity.MODE_PRIVATE).edit()
				.putBoolean("splash", shown).apply();
	}

	public static void setTutorialShown(Context ctx, boolean shown) {
		ctx.getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE).edit()
				.putBoolean("TUTORIAL", shown).apply();
	}

	public static String getCity(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("MAUSAM_PREF",
				Activity.MODE_PRIVATE);
		return prefs.getString("city", "Ahmedabad");
	}

	public static void setAppLang(Activity activity, String value) {
		activity.getSharedPreferences("MAUSAM_PREF", Activity.MODE_PRIVATE).edit()
				.putString("app_lang", value).apply();
	}

	public static void setVersionHistory(Activity activity, boolean value) {
		activity.getSharedPreferences("MAUSAM_PREF", Activity.MODE_PRIVATE).edit()
				.putBoolean("version_history", value).apply();
	}

	public static void setBhashaKey(Context ctx, boolean value) {
		ctx.getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE).edit()
				.putBoolean("app_bhasha_key", value).apply();
	}

	/**
	 * Doubles are kept as their raw long bits because SharedPreferences has no double type. Each
	 * key falls back on its own, so a stored lat with no stored lng yields that lat and 72.5714.
	 */
	public static double[] getCoordinates(Activity activity) {
		double[] coord = { 23.0225, 72.5714 };
		SharedPreferences prefs = activity.getSharedPreferences("MAUSAM_PREF",
				Activity.MODE_PRIVATE);
		coord[0] = Double.longBitsToDouble(prefs
				.getLong("lat", Double.doubleToLongBits(23.0225)));
		coord[1] = Double.longBitsToDouble(prefs
				.getLong("lng", Double.doubleToLongBits(72.5714)));
		return coord;
	}

	public static boolean getVersionHistory(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("MAUSAM_PREF",
				Activity.MODE_PRIVATE);
		return prefs.getBoolean("version_history", true);
	}

	public static int getThemeNumber(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("MAUSAM_PREF",
				Activity.MODE_PRIVATE);
		return prefs.getInt("theme_num", 1);
	}

	public static int getAdsVersion(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("MAUSAM_PREF",
				Activity.MODE_PRIVATE);
		// Returns -1 when no version was ever stored.
		return prefs.getInt("dit_ads_version_number", -1);
	}

	public static int getAppVersionCode(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("MAUSAM_PREF",
				Activity.MODE_PRIVATE);
		// Reads as 0 when unset. SplashActivity sets the bhasha key to true whenever this is below
		// 13, so an unset code counts as below.
		return prefs.getInt("app_version_code", 0);
	}

	public static String getAppLang(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("MAUSAM_PREF",
				Activity.MODE_PRIVATE);
		return prefs.getString("app_lang", "en");
	}

	public int getLevel() {
		return this.level;
	}

	public WeatherUtils[] getItems() {
		return this.items;
	}
}
