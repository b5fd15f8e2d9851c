package com.jh.news.v4;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.news.R;
import com.jh.news.news.model.ReturnPartDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tab strip of a column's parts: tapping a tab turns the pager to that part; a tab can carry
 * a point marking new news, until the strip is set again.
 */
public class PluginScrollViewNew extends HorizontalScrollView {

	private LinearLayout tabs;
	private ViewPager viewPager;
	private List<ReturnPartDTO> parts = new ArrayList<ReturnPartDTO>();
	/**
	 * Ids of the parts marked new. The set is cleared whenever the strip is set again.
	 */
	private Set<String> newParts = new HashSet<String>();

	public PluginScrollViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(context);
		// A HorizontalScrollView holds one child, so all tabs live in this one LinearLayout.
		addView(tabs);
	}

	public void setTestList(List<ReturnPartDTO> list) {
		parts = list;
		newParts.clear();
		tabs.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			// The tab at i always turns the pager to page i. The strip and the pager must list the
			// parts in the same order.
			final int index = i;
			View tab = LayoutInflater.from(getContext()).inflate(R.layout.part_item, tabs, false);
			((TextView) tab.findViewById(R.id.part_name)).setText(list.get(i).getPartName());
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps before setViewPager do nothing.
					if (viewPager != null) {
						viewPager.setCurrentItem(index);
					}
				}
			});
			tabs.addView(tab);
		}
		// Selects the first tab. With an empty list nothing is selected.
		buttonSelected(0);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public void buttonSelected(int index) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// At most one tab is selected. An index out of range clears them all and does not
			// scroll.
			tabs.getChildAt(i).setSelected(i == index);
		}
		if (index >= 0 && index < tabs.getChildCount()) {
			// Brings the selected tab's left edge to the strip's left edge.
			smoothScrollTo(tabs.getChildAt(index).getLeft(), 0);
		}
	}

	/**
	 * Marks the tab of the part partId as having new news.
	 */
	public void hasNew(String partId) {
		for (int i = 0; i < parts.size(); i++) {
			// A partId not in the strip changes nothing. The mark stays until setTestList runs
			// again.
			if (parts.get(i).getPartId().equals(partId)) {
				newParts.add(partId);
				tabs.getChildAt(i).findViewById(R.id.relative_layout_point).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Whether the tab at index carries the new-news mark.
	 */
	public boolean hasNew(int index) {
		// An index out of range gives false.
		return index >= 0 && index < parts.size() && newParts.contains(parts.get(index).getPartId());
	}

	public void scrollToFirst() {
		smoothScrollTo(0, 0);
	}
}
