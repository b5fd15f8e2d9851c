/*
 * Builds one ImageView page per HotSpotNewsDTO for the carousel. Ads show their own image URL and
 * take no taps. Other items show the news image and on a tap open the news screen with a one-item
 * list built from the hot. Every page is rebuilt after a data change.
 */
package com.jh.news.v4;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.common.image.ImageLoader;
import com.jh.news.R;
import com.jh.news.news.activity.NewsContentActivity;
import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The carousel's pages: the photo of each hot news (or ad); tapping a hot news opens it.
 */
public class TurnViewPagerAdapter extends PagerAdapter {

	/**
	 * An item whose news id equals this constant, ignoring case, is shown as an ad.
	 */
	private static final String AD_NEWS_ID = "00000000-0000-0000-0000-000000000000";
	private Context context;
	private List<HotSpotNewsDTO> parts;

	public TurnViewPagerAdapter(Context context, List<HotSpotNewsDTO> parts) {
		this.context = context;
		this.parts = parts;
	}

	/**
	 * Only swaps the list; the pager redraws once the caller calls notifyDataSetChanged.
	 */
	public void setParts(List<HotSpotNewsDTO> parts) {
		this.parts = parts;
	}

	@Override
	public int getCount() {
		return parts == null ? 0 : parts.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final HotSpotNewsDTO hot = parts.get(position);
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		boolean isAD = AD_NEWS_ID.equalsIgnoreCase(hot.getNewsId());
		ImageLoader.load(context, image, isAD ? hot.getImageUrl() : hot.getNewsImageUrl(), R.drawable.default_rebo);
		if (!isAD) {
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ReturnNewsDTO news = new ReturnNewsDTO();
					news.setNewsId(hot.getNewsId());
					news.setTitle(hot.getNewsTitle());
					news.setNewsUrl(hot.getNewsUrl());
					List<ReturnNewsDTO> list = new ArrayList<ReturnNewsDTO>();
					list.add(news);
					// The list holds only this item, so index 0 opens it.
					NewsContentActivity.startNewsContentActivity(context, list, 0, "", "from_home_list", null);
				}
			});
		}
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// With every page reported as gone, the pager destroys and re-creates all pages on each
		// data change, so a replaced list never keeps old images.
		return POSITION_NONE;
	}
}
