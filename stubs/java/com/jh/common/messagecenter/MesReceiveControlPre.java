package com.jh.common.messagecenter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Replacement: the push and feedback message switches (on by default) and the daily time window
 * "HH:mm-HH:mm" in which notifications show (09:00-22:00 until set; a window whose end is before
 * its start runs past midnight), kept in preferences.
 */
public class MesReceiveControlPre {

	private static final String DEFAULT_TIME = "09:00-22:00";

	private SharedPreferences preferences;

	private MesReceiveControlPre(Context context) {
		preferences = context.getSharedPreferences("message_receive_control",
				Context.MODE_PRIVATE);
	}

	public static MesReceiveControlPre getInstance(Context context) {
		return new MesReceiveControlPre(context);
	}

	public boolean isPushMessageEnable() {
		return preferences.getBoolean("push", true);
	}

	public void setPushMessageEnable(boolean enable) {
		preferences.edit().putBoolean("push", enable).commit();
	}

	public boolean isFeedbackMessageEnable() {
		return preferences.getBoolean("feedback", true);
	}

	public void setFeedbackMessageEnable(boolean enable) {
		preferences.edit().putBoolean("feedback", enable).commit();
	}

	public String getNotificationTime() {
		return preferences.getString("time", "");
	}

	public void setNotificationTime(String time) {
		preferences.edit().putString("time", time).commit();
	}

	public boolean isInNotificationTime() {
		String time = getNotificationTime();
		if (!time.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d")) {
			time = DEFAULT_TIME;
		}
		int start = minutes(time.substring(0, 5));
		int end = minutes(time.substring(6));
		Calendar now = Calendar.getInstance();
		int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		if (start <= end) {
			return start <= current && current < end;
		}
		return current >= start || current < end;
	}

	private int minutes(String hhmm) {
		return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
	}
}
