/*
 * Static accessors over one private preferences file, each key read with its own default. font
 * defaults to 2, both message switches to on, auto speech and the new-revelation mark to off, and
 * the three image flags to 0. Every write commits at once through putInt or putBoolean. The image
 * flags are three separate ints, so setting one does not clear the others.
 */
package com.jh.news.usercenter.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reader's settings, kept in the preferences: font size, voice, message switches, the
 * new-revelation mark and how news images load (always, on Wi-Fi only, or never; 1 marks the
 * chosen way).
 */
public class UserSettingHelper {

	private static final String NAME = "user_setting";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Each call opens its own editor and commits synchronously. Several settings changed together
	 * therefore cost one disk write each.
	 */
	private static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	private static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * 1 small, 2 normal (the default), 3 big.
	 */
	public static int getFont(Context context) {
		return prefs(context).getInt("font", 2);
	}

	public static void setFont(Context context, int font) {
		putInt(context, "font", font);
	}

	public static boolean isAutoSpeech(Context context) {
		return prefs(context).getBoolean("auto_speech", false);
	}

	public static void setAutoSpeech(Context context, boolean autoSpeech) {
		putBoolean(context, "auto_speech", autoSpeech);
	}

	public static boolean isDiscloseMessageEnable(Context context) {
		return prefs(context).getBoolean("disclose_message", true);
	}

	public static void setDiscloseMessageEnable(Context context, boolean enable) {
		putBoolean(context, "disclose_message", enable);
	}

	public static boolean isSocialMessageEnable(Context context) {
		return prefs(context).getBoolean("social_message", true);
	}

	public static boolean hasNewDiscloseMessage(Context context) {
		return prefs(context).getBoolean("new_disclose", false);
	}

	public static void setHasNewDiscloseMessage(Context context, boolean hasNew) {
		putBoolean(context, "new_disclose", hasNew);
	}

	/**
	 * Whether the last fetch of revelations in the background succeeded.
	 */
	public static void setBgGetDiscloseSuccess(Context context, boolean success) {
		putBoolean(context, "bg_disclose_success", success);
	}

	/**
	 * HomeDataAdapter.loadImage never reads this flag. There, loading is simply the fallback when
	 * neither of the other two flags is 1.
	 */
	public static int getLoadPicWhenReadNews_always(Context context) {
		return prefs(context).getInt("image_always", 0);
	}

	public static void setLoadPicWhenReadNews_always(Context context, int value) {
		putInt(context, "image_always", value);
	}

	public static int getLoadImageType_onlywifi(Context context) {
		return prefs(context).getInt("image_wifi", 0);
	}

	public static void setLoadImageType_onlywifi(Context context, int value) {
		putInt(context, "image_wifi", value);
	}

	/**
	 * HomeDataAdapter.loadImage checks this flag before the Wi-Fi one. When both are 1, the never
	 * choice wins and no photo loads.
	 */
	public static int getLoadImageType_noAlways(Context context) {
		return prefs(context).getInt("image_never", 0);
	}

	public static void setLoadImageType_noAlways(Context context, int value) {
		putInt(context, "image_never", value);
	}
}
