/*
 * Shows all comments on one news item, whose id arrives as the newsId extra. A single background
 * task fetches the comments page by page until a short page arrives, gathers them in its own list,
 * and copies them into the adapter's list only on success. A failure at any page therefore shows
 * no comments and a network-error toast.
 */
package com.jh.news.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseActivityTask;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.news.adapter.CommentListAdapter;
import com.jh.news.news.model.ReturnCommentDTO;
import com.jh.news.news.model.ReturnCommentListDTO;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一则新闻的所有评论
 */
public class NewsCommentListActivity extends BaseActivity {

	/**
	 * Both the page size sent to the server and the stop test: a page with fewer items than this
	 * is taken as the last.
	 */
	private static final int PAGE_SIZE = 20;

	private List<ReturnCommentDTO> comments = new ArrayList<ReturnCommentDTO>();

	public static void startActivityWithName(Context context, ReturnNewsDTO news) {
		Intent intent = new Intent(context, NewsCommentListActivity.class);
		intent.putExtra("newsId", news.getNewsId());
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_comment_list);
		initNavTitle(R.string.comment_list);
		// showNewsTitle is false, so rows show the commenter's name or the anonymous fallback.
		final CommentListAdapter adapter = new CommentListAdapter(this, comments, false);
		((ListView) findViewById(R.id.activity_news_comment_list_pull_refresh_list)).setAdapter(adapter);
		final String newsId = getIntent().getStringExtra("newsId");
		excuteTask(new BaseActivityTask(this, getString(R.string.is_loading)) {
			// Pages collect here, off the UI list, so the list shown never holds a partial result.
			private List<ReturnCommentDTO> all = new ArrayList<ReturnCommentDTO>();

			@Override
			public void doTask() throws JHException {
				List<ReturnCommentDTO> page;
				int pageIndex = 1;
				do {
					JsonObject params = new JsonObject();
					params.addProperty("newsId", newsId);
					// The post-increment sends 1 on the first request, then 2, and so on.
					params.addProperty("pageIndex", pageIndex++);
					params.addProperty("pageSize", PAGE_SIZE);
					page = GsonUtil.parseMessage(RequestUtil.request(HttpUtil.URL_QUERY_NEWS_COMMENTS_NEW, params),
							ReturnCommentListDTO.class).getNewsInfoDTOs();
					all.addAll(page);
				} while (page.size() == PAGE_SIZE);
			}

			@Override
			public void success() {
				super.success();
				// This runs once per screen, so the comments are appended to an empty list.
				comments.addAll(all);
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
