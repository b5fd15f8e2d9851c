package com.jh.common.share.Control;

import com.jh.common.share.ShareView;

import java.util.HashMap;

/**
 * Stand-in: the text a news item is shared with. ShareView sends one text to any app, so there is
 * one entry: the content, the paper's title and the link.
 */
public class ShareAppContentController {

	public static HashMap<Integer, String> getShareContentForNews(String url, String title,
			String defaultContent, String content, String paperTitle) {
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		map.put(ShareView.ANY_APP, content + " (" + paperTitle + ") " + url);
		return map;
	}
}
