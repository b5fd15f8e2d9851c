/*
 * Keeps a title view in step with a hot-news carousel. On each page selection it shows that item's
 * title, then hands the list and position to the IDoTaskTurnOnPageSelected.
 */
package com.jh.news.v4;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jh.news.news.model.HotSpotNewsDTO;

import java.util.List;

/**
 * Follows the carousel: shows the title of the hot news turned to and tells the list's adapter.
 */
public class TurnHotNewsViewPagerListener implements ViewPager.OnPageChangeListener {

	/**
	 * Kept by reference, so changes to the caller's list show here.
	 */
	private List<HotSpotNewsDTO> hots;
	private TextView title;
	private IDoTaskTurnOnPageSelected doTask;

	public interface IDoTaskTurnOnPageSelected {
		<T> void doTask(List<T> list, int position);
	}

	public TurnHotNewsViewPagerListener(List<HotSpotNewsDTO> hots, TextView title,
			IDoTaskTurnOnPageSelected doTask) {
		this.hots = hots;
		this.title = title;
		this.doTask = doTask;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The title stays unchanged for a position at or past hots.size(), but the callback below
		// still runs.
		if (position < hots.size()) {
			title.setText(hots.get(position).getNewsTitle());
		}
		doTask.doTask(hots, position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
