/*
 * Forwards a ViewPager's page selections and scroll-state changes to the single
 * IDoTaskOnPageSelected given through setDoTask. Until one is set, or after it is set to null,
 * events are dropped.
 */
package com.jh.news.v4;

import android.support.v4.view.ViewPager;

/**
 * Passes the main pager's page changes on to the home screen.
 */
public class MainViewPagerLisener implements ViewPager.OnPageChangeListener {

	private IDoTaskOnPageSelected doTask;

	public interface IDoTaskOnPageSelected {
		void doTaskOnPageSelected(int position);

		void doTaskonPageScrollStateChanged(int state);
	}

	public void setDoTask(IDoTaskOnPageSelected doTask) {
		this.doTask = doTask;
	}

	/**
	 * Scroll offsets are ignored; only selection and state changes are passed on.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (doTask != null) {
			doTask.doTaskOnPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (doTask != null) {
			doTask.doTaskonPageScrollStateChanged(state);
		}
	}
}
