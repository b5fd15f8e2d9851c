/*
 * Shared static helpers; the one shown looks up a drawable id by name in the app's own package.
 */
package com.jh.news.com.utils;

import android.content.Context;

/**
 * 公共方法
 */
public class Common {

	/**
	 * 按名称查找drawable资源id，找不到时为0
	 */
	public static int getDrawableResId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
