/*
 * Builds share text under the any-app key.
 */
package com.pelmedor.gold.util;

import com.jh.common.share.ShareView;

import java.util.HashMap;

/**
 * 游戏分享的内容
 */
public class GameShareContentManager {

	/**
	 * 各应用共用的分享文字：标题、游戏名、提示、消息，后接链接
	 */
	public static HashMap<Integer, String> getShareContentForNews(String url, String title, String tips,
			String message, String appName) {
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		// The pieces join with no separator, so any spacing must be inside them; only the url gets
		// a leading space.
		map.put(ShareView.ANY_APP, title + appName + tips + message + " " + url);
		return map;
	}
}
