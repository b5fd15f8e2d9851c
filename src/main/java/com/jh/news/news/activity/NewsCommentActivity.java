/*
 * Writes and sends a comment, and returns the outcome to the caller through setResult. A
 * successful send returns RESULT_SENT with the new comment. Back or close returns RESULT_BACK with
 * the unsent text, so the caller can pass the draft back in on the next start through
 * commentContent. The PostCommentDTO arrives in the intent and gets its content and user id filled
 * in before it is posted.
 */
package com.jh.news.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jh.app.util.BaseActivityTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.model.SmileyParser;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.news.model.PostCommentDTO;
import com.jh.news.news.model.ReturnCommentDTO;
import com.jh.util.GsonUtil;

/**
 * 写评论：发送成功返回100（currentReturnCommentDTO为新评论），返回键返回200（commentContent为未发送的内容）
 */
public class NewsCommentActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The request code used by startActivityWithNameFromContent. The caller's onActivityResult
	 * sees it together with RESULT_SENT or RESULT_BACK.
	 */
	private static final int FROMCONTENT = 2;
	public static final int RESULT_SENT = 100;
	public static final int RESULT_BACK = 200;

	private EditText editText;
	private PostCommentDTO postCommentDTO;

	public static void startActivityWithNameFromContent(Activity activity, PostCommentDTO postCommentDTO,
			String content) {
		Intent intent = new Intent(activity, NewsCommentActivity.class);
		intent.putExtra("postCommentDTO", postCommentDTO);
		intent.putExtra("commentContent", content);
		activity.startActivityForResult(intent, FROMCONTENT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_comment);
		postCommentDTO = (PostCommentDTO) getIntent().getSerializableExtra("postCommentDTO");
		editText = (EditText) findViewById(R.id.activity_news_comment_edittext);
		String content = getIntent().getStringExtra("commentContent");
		if (content != null) {
			// A draft from an earlier visit is restored after passing through
			// SmileyParser.replace.
			editText.setText(SmileyParser.getInstance().replace(content));
		}
		findViewById(R.id.activity_news_comment_send).setOnClickListener(this);
		findViewById(R.id.activity_news_comment_closelayout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.activity_news_comment_send) {
			send();
		} else {
			// The close button goes through onBackPressed, so it returns the same draft result as
			// the back key.
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called; this method sets the result and finishes the screen
		// itself. The text is returned untrimmed, exactly as typed.
		Intent data = new Intent();
		data.putExtra("commentContent", editText.getText().toString());
		setResult(RESULT_BACK, data);
		finish();
	}

	private void send() {
		String content = editText.getText().toString().trim();
		// Whitespace-only input counts as empty. It shows a toast and sends no request.
		if (content.length() == 0) {
			showToastShort(getString(R.string.comment_content_enpty));
			return;
		}
		// The DTO from the intent is filled in place and then posted as the request body.
		postCommentDTO.setContent(content);
		postCommentDTO.setUserId(ContextDTO.getUserId());
		excuteTask(new BaseActivityTask(this, getString(R.string.is_loading)) {
			private ReturnCommentDTO comment;

			@Override
			public void doTask() throws JHException {
				comment = GsonUtil.parseMessage(RequestUtil.request(HttpUtil.URL_MANAGE_POST_COMMENTS, postCommentDTO),
						ReturnCommentDTO.class);
			}

			@Override
			public void success() {
				super.success();
				Intent data = new Intent();
				data.putExtra("currentReturnCommentDTO", comment);
				setResult(RESULT_SENT, data);
				// The screen closes only after a successful send. On failure it stays open with
				// the text intact, so the user can retry.
				finish();
			}

			@Override
			public void fail(String errorMessage) {
				super.fail(errorMessage);
				showToastShort(getString(R.string.send_fail));
			}
		});
	}
}
