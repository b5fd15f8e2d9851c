/*
 * Lazily created singleton that writes news flags to the private news_preferences file.
 */
package com.jh.news.com.preferences;

import android.content.Context;

import com.jh.news.com.utils.NewsApplication;

/**
 * 新闻相关的本地标记
 */
public class NewsPreferences {
	private static NewsPreferences mInstance;

	public static synchronized NewsPreferences getInstance() {
		if (mInstance == null) {
			mInstance = new NewsPreferences();
		}
		return mInstance;
	}

	/**
	 * 标记来了新新闻
	 */
	public void setNew() {
		// commit writes synchronously, so the flag is stored when setNew returns; nothing shown
		// here resets it.
		NewsApplication.getInstance().getSharedPreferences("news_preferences", Context.MODE_PRIVATE)
				.edit().putBoolean("hasNew", true).commit();
	}
}
