package com.jh.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement: named shared preferences with the values read or saved kept in memory.
 */
public class CachedPreferencesWrapper {

	private SharedPreferences preferences;
	private Map<String, Long> longs = new HashMap<String, Long>();

	public CachedPreferencesWrapper(String name, Context context) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public synchronized long getLong(String key, long defValue) {
		Long value = longs.get(key);
		if (value == null) {
			if (!preferences.contains(key))
				return defValue;
			value = preferences.getLong(key, defValue);
			longs.put(key, value);
		}
		return value;
	}

	public synchronized void saveLong(String key, long value) {
		longs.put(key, value);
		preferences.edit().putLong(key, value).commit();
	}
}
