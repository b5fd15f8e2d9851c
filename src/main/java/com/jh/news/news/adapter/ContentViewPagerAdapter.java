/*
 * Pages news items in a ViewPager, with one page per entry in the news list and page content
 * filled in by an IShowContent callback. Page views are reused: destroyItem moves a removed view
 * into a pool, and instantiateItem takes from that pool before inflating a new one. Live views are
 * tracked by position in tmpViews. Each view also carries an ArrayList of URL strings as a tag
 * keyed by the layout id, which addItem, getViewList and clearList reach through that position
 * map.
 */
package com.jh.news.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.news.R;
import com.jh.news.news.model.ReturnNewsDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentViewPagerAdapter extends PagerAdapter {

    private Context mContext = null;
    private List<View> recyleViews = null;
    private List<ReturnNewsDTO> mNews = null;
    private LayoutInflater inflater;
    private SimpleDateFormat format;

    private IShowContent showContent;

    /**
     * Pool of views removed from the pager and waiting to be reused by instantiateItem.
     */
    private List<View> recycleViews = new ArrayList<View>();
    /**
     * Maps each position currently attached to the pager to its view; entries are removed in
     * destroyItem.
     */
    private HashMap<Integer, View> tmpViews = new HashMap<Integer, View>();

    @SuppressLint("SimpleDateFormat")
    public ContentViewPagerAdapter(Context context, List<ReturnNewsDTO> news) {
        super();
        mContext = context;
        mNews = news;
        inflater = LayoutInflater.from(context);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    }

    @Override
    public int getCount() {
        return mNews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return arg0 == arg1;
    }

    public HashMap<Integer, View> getTmpViews() {
        return tmpViews;
    }

    public View getView(int position) {
        return tmpViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The position mapping is dropped first, so getView and addItem return nothing for a
            // page that has left the pager. The contains check keeps the same view from entering
            // the pool twice.
            tmpViews.remove(position);
            container.removeView((View) object);
            if (!recycleViews.contains((View) object))
                recycleViews.add((View) object);
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @SuppressWarnings({"deprecation", "unchecked"})
    @SuppressLint("InlinedApi")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 优先复用已回收的View
        View view = null;
        try {
            if (recycleViews.size() > 0) {
                // Reuses the oldest pooled view first, and inflates a new one only when the pool
                // is empty.
                view = recycleViews.remove(0);
            } else {
                view = inflater.inflate(R.layout.newscontent_vp, null);
            }

            Object tag = ((ArrayList<String>) view
                    .getTag(R.layout.newscontent_vp));
            // A reused view still holds the previous page's URL list, so it is cleared here; new
            // views get an empty list, which ensures every live view has one.
            if (tag == null) {
                view.setTag(R.layout.newscontent_vp, new ArrayList<String>());
            } else {
                ((ArrayList<String>) tag).clear();
            }

            // The view is registered before the callback runs, so the callback can already use
            // getView, getViewList or addItem for this position.
            tmpViews.put(position, view);
            container.addView(view);
            if (showContent != null) {
                showContent.showContent(position, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;

    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getViewList(int position) {
        View view = getView(position);
        // Returns null when the position has no live view, for example a page already destroyed;
        // addItem then ignores the URL.
        return view == null ? null : (ArrayList<String>) view
                .getTag(R.layout.newscontent_vp);
    }

    public void addItem(int position, String url) {
        List<String> list = getViewList(position);
        if (list != null)
            list.add(url);
    }

    @SuppressWarnings("unchecked")
    public void clearList(int position) {
        View view = getView(position);
        if (view != null) {
            List<String> list = (ArrayList<String>) (view
                    .getTag(R.layout.newscontent_vp));
            // This relies on instantiateItem having set the tag list on every live view.
            list.clear();
        }
    }

    public void setShowContent(IShowContent showContent) {
        this.showContent = showContent;
    }

    public interface IShowContent {
        void showContent(int position, View view);
    }

    public void clearAllList() {
        if (tmpViews != null) {
            tmpViews.clear();
        }
        if (recycleViews != null) {
            recycleViews.clear();
        }

        if (mNews != null) {
            // mNews is the same list object passed to the constructor, so the caller's list is
            // emptied as well, and getCount then returns 0.
            mNews.clear();
        }
    }

}
