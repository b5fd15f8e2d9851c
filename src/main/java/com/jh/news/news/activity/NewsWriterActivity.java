/*
 * Shows a writer's profile in a header above the writer's news. One request, using the writer and
 * organisation ids from the intent, returns the name, the personal tag and the news list. On
 * success the header and the list are filled together. A tap opens the tapped news in
 * NewsContentActivity with FROM_NEWSWRITER as the source.
 */
package com.jh.news.news.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseActivityTask;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.news.adapter.NewsSearchAdapter;
import com.jh.news.news.model.NewsWriterDTO;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻作者页：作者信息及其发表的新闻，点击打开新闻
 */
public class NewsWriterActivity extends BaseActivity {

	public static final String URL_GET_WRITER_INFO = HttpUtil.URL_BASE
			+ "/Pelmedor.AMP.News.SV.NewsQuerySV.svc/INewsQuery/GetWriterInfo";

	private List<ReturnNewsDTO> newsList = new ArrayList<ReturnNewsDTO>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_writer);
		initNavTitle(R.string.news_writer);
		final ListView listView = (ListView) findViewById(R.id.news_writer_list);
		// The header is inflated with the ListView as parent but not attached, so its layout
		// parameters fit the list.
		final View header = getLayoutInflater().inflate(R.layout.header_news_writer_info, listView, false);
		// The header is added before setAdapter, which older Android versions require for header
		// views. isSelectable is false, so the header does not respond to taps.
		listView.addHeaderView(header, null, false);
		final NewsSearchAdapter adapter = new NewsSearchAdapter(this, newsList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Click positions count the header. With one header, a tap on the first news row
				// gives position 1 and index 0 in newsList.
				NewsContentActivity.startNewsContentActivity(NewsWriterActivity.this, newsList,
						position - listView.getHeaderViewsCount(), getString(R.string.news_writer),
						NewsContentActivity.FROM_NEWSWRITER, null);
			}
		});
		excuteTask(new BaseActivityTask(this, getString(R.string.is_loading)) {
			private NewsWriterDTO writer;

			@Override
			public void doTask() throws JHException {
				JsonObject params = new JsonObject();
				params.addProperty("writerId", getIntent().getStringExtra("NewsWriterID"));
				params.addProperty("orgId", getIntent().getStringExtra("NewsOrgID"));
				// The whole reply, including the profile and the news list, is parsed into a
				// single NewsWriterDTO.
				writer = GsonUtil.parseMessage(RequestUtil.request(URL_GET_WRITER_INFO, params), NewsWriterDTO.class);
			}

			@Override
			public void success() {
				super.success();
				((TextView) header.findViewById(R.id.news_writer_name)).setText(writer.getName());
				((TextView) header.findViewById(R.id.news_writer_personal_tag)).setText(writer.getPersonalTag());
				// The adapter shares newsList, so appending and then notifying shows the writer's
				// news below the header.
				newsList.addAll(writer.getNewsInfoDTOs());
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
