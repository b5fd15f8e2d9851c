package com.jh.news.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.news.v4.PartDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A pager of one page per part: each page is built from the layout viewId, kept by position while
 * it lives, and handed to the ILoadProNextPartInfo to be filled.
 */
public abstract class ViewPagerAdapter extends PagerAdapter {

	protected Context context;
	private int viewId;
	private ILoadProNextPartInfo loadInfo;
	/**
	 * Holds only pages the pager currently has built, keyed by position.
	 */
	private Map<Integer, View> views = new HashMap<Integer, View>();

	public interface ILoadProNextPartInfo {
		void loadPart(int position, View view);
	}

	public ViewPagerAdapter(Context context) {
		this.context = context;
	}

	public abstract void setParts(List<PartDTO> parts);

	public void setViewId(int viewId) {
		this.viewId = viewId;
	}

	public void setLoadInfo(ILoadProNextPartInfo loadInfo) {
		this.loadInfo = loadInfo;
	}

	/**
	 * The page at position, or null while it is not built.
	 */
	public View getView(int position) {
		return views.get(position);
	}

	/**
	 * Drops every page, so that the pager builds them again for the new parts.
	 */
	public void resetData(ViewPager pager, int position) {
		// Clearing is enough: getItemPosition returns POSITION_NONE, so the next
		// notifyDataSetChanged destroys and rebuilds every page.
		views.clear();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// setViewId must be called before the pager first builds a page.
		View view = LayoutInflater.from(context).inflate(viewId, null);
		views.put(position, view);
		container.addView(view);
		if (loadInfo != null) {
			// Called after the page is mapped and added, so getView(position) already returns it
			// inside loadPart.
			loadInfo.loadPart(position, view);
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// Removes the entry only if it still maps to this view, so a page rebuilt at the same
		// position before the old one is destroyed keeps its entry.
		if (views.get(position) == object) {
			views.remove(position);
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
