package com.jh.news.v4;

import android.content.Context;

import com.jh.news.news.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * The home screen's pager: one page per part of the column.
 */
public class HomeViewPagerAdapter extends ViewPagerAdapter {

	private List<PartDTO> parts;

	public HomeViewPagerAdapter(List<PartDTO> parts, Context context) {
		super(context);
		this.parts = parts;
	}

	/**
	 * Only swaps the list. The pager is not notified here.
	 */
	@Override
	public void setParts(List<PartDTO> parts) {
		this.parts = parts;
	}

	@Override
	public int getCount() {
		// A null list gives no pages.
		return parts == null ? 0 : parts.size();
	}
}
