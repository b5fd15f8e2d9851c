package com.jh.news.v4;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.news.com.utils.NewsApplication;

import java.util.Date;

/**
 * The home screen's preferences: when the app was last entered and the part list last fetched,
 * each part's last refresh, and which parts' carousels hold turn ads.
 */
public class HomeSharedPrefreshUtil {

	/**
	 * Every turn-ad key starts with this prefix. resetTurnAD finds the keys by it, so no other key
	 * may use it.
	 */
	private static final String TURN_AD = "turn_ad_";
	private static HomeSharedPrefreshUtil instance;
	private SharedPreferences prefs;

	private HomeSharedPrefreshUtil(Context context) {
		prefs = context.getSharedPreferences("home_shared", Context.MODE_PRIVATE);
	}

	public static synchronized HomeSharedPrefreshUtil getInstance() {
		if (instance == null) {
			// Built on first use from NewsApplication's instance. Every later call shares the same
			// "home_shared" file.
			instance = new HomeSharedPrefreshUtil(NewsApplication.getInstance());
		}
		return instance;
	}

	public long getLastIntoAppTime() {
		// Reads 0 when the app was never entered.
		return prefs.getLong("last_into_app", 0);
	}

	public void setLastIntoAppTime(long time) {
		// commit() writes synchronously, so this blocks the calling thread until the file is
		// written.
		prefs.edit().putLong("last_into_app", time).commit();
	}

	public void setLastModifyTime(long time) {
		prefs.edit().putLong("last_modify", time).commit();
	}

	/**
	 * A part never refreshed reads as refreshed now.
	 */
	public Date getColumnRefreshTime(String partId) {
		return new Date(prefs.getLong("refresh_" + partId, System.currentTimeMillis()));
	}

	public void setColumnRefreshTime(Date date, String partId) {
		prefs.edit().putLong("refresh_" + partId, date.getTime()).commit();
	}

	public boolean getPartHasTurnADs(String partId) {
		// A part that was never flagged reads as having no turn ads.
		return prefs.getBoolean(TURN_AD + partId, false);
	}

	public void setPartHasTurnADs(String partId, boolean has) {
		prefs.edit().putBoolean(TURN_AD + partId, has).commit();
	}

	/**
	 * Forgets every part's turn-ads flag.
	 */
	public void resetTurnAD() {
		SharedPreferences.Editor editor = prefs.edit();
		// Removals go through the editor and take effect only at commit, after the loop over the
		// keys.
		for (String key : prefs.getAll().keySet()) {
			// Only turn-ad flags go. Refresh times and app times stay.
			if (key.startsWith(TURN_AD)) {
				editor.remove(key);
			}
		}
		editor.commit();
	}
}
