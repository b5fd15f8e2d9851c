/*
 * Builds the app's own earn-gold methods: a single read-news entry under code news, whose name is
 * a screen class and whose link is empty.
 */
package com.pelmedor.gold.controller;

import com.jh.common.app.application.AppSystem;
import com.pelmedor.gold.R;
import com.pelmedor.gold.dto.GoldTupleDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 本应用自己的赚金币方法（编码news）：读新闻，打开新闻首页
 */
public class LocalAppManager {

	public static List<GoldTupleDTO> getUserEarnMethodItems() {
		List<GoldTupleDTO> items = new ArrayList<GoldTupleDTO>();
		// The link is empty, so by GoldTupleDTO's rule the second item holds the screen class to
		// open.
		items.add(new GoldTupleDTO("news",
				"com.jh.news.v4.HomePaperActivity",
				AppSystem.getInstance().getContext().getString(R.string.earn_read_news), ""));
		return items;
	}
}
