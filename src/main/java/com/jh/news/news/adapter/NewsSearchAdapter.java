/*
 * Draws a news row with its title and creation time. It serves the favourites and writer screens,
 * and it reads a list that the owning screen changes before calling notifyDataSetChanged.
 */
package com.jh.news.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.news.R;
import com.jh.news.news.model.ReturnNewsDTO;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 新闻列表（搜索结果、收藏、作者发表的新闻）：标题与时间
 */
public class NewsSearchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ReturnNewsDTO> news;
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public NewsSearchAdapter(Context context, List<ReturnNewsDTO> news) {
		// The inflater is built once from the context and reused for every new row.
		this.inflater = LayoutInflater.from(context);
		this.news = news;
	}

	@Override
	public int getCount() {
		return news.size();
	}

	@Override
	public Object getItem(int position) {
		return news.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching. A recycled convertView is reused and
			// only its two texts are rewritten.
			convertView = inflater.inflate(R.layout.news_search_list, parent, false);
		}
		ReturnNewsDTO item = news.get(position);
		((TextView) convertView.findViewById(R.id.news_search_list_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.news_search_list_date)).setText(
				item.getCreatedDate() == null ? "" : format.format(item.getCreatedDate()));
		return convertView;
	}
}
