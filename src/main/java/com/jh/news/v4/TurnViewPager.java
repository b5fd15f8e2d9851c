package com.jh.news.v4;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The hot-news carousel at the head of a part's list.
 */
public class TurnViewPager extends ViewPager {

	/**
	 * Both constructors only pass through. Layout inflation uses the one that takes an
	 * AttributeSet.
	 */
	public TurnViewPager(Context context) {
		super(context);
	}

	public TurnViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
