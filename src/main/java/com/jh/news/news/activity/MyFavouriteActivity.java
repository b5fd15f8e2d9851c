/*
 * Lists the user's favourite news. The list is reloaded from the server in every onResume, so
 * items removed or added elsewhere show up when the user returns. A tap opens the tapped item in
 * NewsContentActivity with the whole list and FROM_FAV as the source.
 */
package com.jh.news.news.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseActivityTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.news.adapter.NewsSearchAdapter;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.news.model.ReturnNewsListDTO;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：每次回到界面时从服务器刷新，点击打开新闻（from_fav）
 */
public class MyFavouriteActivity extends BaseActivity {

	private List<ReturnNewsDTO> favourites = new ArrayList<ReturnNewsDTO>();
	private NewsSearchAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_favourite);
		initNavTitle(R.string.my_favourite);
		ListView listView = (ListView) findViewById(R.id.activity_my_favourite_listview);
		// The adapter holds favourites by reference, so the task only has to change this list and
		// call notifyDataSetChanged.
		adapter = new NewsSearchAdapter(this, favourites);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Passing the full list plus the position lets the content screen start at the
				// tapped item.
				NewsContentActivity.startNewsContentActivity(MyFavouriteActivity.this, favourites, position,
						getString(R.string.my_favourite), NewsContentActivity.FROM_FAV, null);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so one load happens each
		// time the screen becomes visible.
		excuteTask(new BaseActivityTask(this, null) {
			private List<ReturnNewsDTO> news;

			@Override
			public void doTask() throws JHException {
				JsonObject params = new JsonObject();
				params.addProperty("userId", ContextDTO.getUserId());
				news = GsonUtil.parseMessage(RequestUtil.request(HttpUtil.URL_QUERY_MY_FAVOURITES, params),
						ReturnNewsListDTO.class).getNewsInfoDTOs();
			}

			@Override
			public void success() {
				super.success();
				// Clearing before adding keeps repeated resumes from piling up duplicates. The
				// clear happens only on success, so a failed reload keeps the previous rows.
				favourites.clear();
				favourites.addAll(news);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void fail(String errorMessage) {
				super.fail(errorMessage);
				showToastShort(getString(R.string.network_error));
			}
		});
	}
}
