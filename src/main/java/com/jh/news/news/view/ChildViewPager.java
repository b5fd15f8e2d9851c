package com.jh.news.news.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of a screen's pages (the home screen's parts, an article's neighbours).
 */
public class ChildViewPager extends ViewPager {

	/**
	 * Adds no behaviour to ViewPager. The two constructors cover creation in code and inflation
	 * from a layout.
	 */
	public ChildViewPager(Context context) {
		super(context);
	}

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
