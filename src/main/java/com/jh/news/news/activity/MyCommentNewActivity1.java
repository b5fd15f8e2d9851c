/*
 * Shows the current user's own comments. A background task queries the server by user id once, in
 * onCreate, and on success appends the results to the list the adapter shares. On failure the list
 * stays empty and a network-error toast appears.
 */
package com.jh.news.news.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseActivityTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.news.adapter.CommentListAdapter;
import com.jh.news.news.model.ReturnCommentDTO;
import com.jh.news.news.model.ReturnCommentListDTO;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论：评论的新闻标题、时间和内容
 */
public class MyCommentNewActivity1 extends BaseActivity {

	private List<ReturnCommentDTO> comments = new ArrayList<ReturnCommentDTO>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_comment_new);
		initNavTitle(R.string.mycomment);
		// showNewsTitle is true, so each row shows the commented news title instead of the
		// commenter's name.
		final CommentListAdapter adapter = new CommentListAdapter(this, comments, true);
		((ListView) findViewById(R.id.activity_mycomment_refresh_list)).setAdapter(adapter);
		excuteTask(new BaseActivityTask(this, getString(R.string.is_loading)) {
			private List<ReturnCommentDTO> mine;

			@Override
			public void doTask() throws JHException {
				JsonObject params = new JsonObject();
				// The server picks comments by the logged-in user id from ContextDTO.
				params.addProperty("userId", ContextDTO.getUserId());
				mine = GsonUtil.parseMessage(RequestUtil.request(HttpUtil.URL_QUERY_MYCOMMENTS, params),
						ReturnCommentListDTO.class).getNewsInfoDTOs();
			}

			@Override
			public void success() {
				super.success();
				// The adapter holds this same list, so appending and then notifying is enough to
				// show the rows. Since the task runs only once in onCreate, the list is not
				// reloaded when the user returns to the screen.
				comments.addAll(mine);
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
