/*
 * Reports a news item. The title shown comes from the NewsTitle extra, and the report sends the
 * NewsID extra, the user id and the typed reason to the report endpoint. A toast confirms success
 * and the screen closes. On failure a toast appears and the screen stays open.
 */
package com.jh.news.news.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseActivityTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;

/**
 * 举报新闻：填写理由后发送给报社
 */
public class NewsReportActivity extends BaseActivity {

	public static final String URL_REPORT_NEWS = HttpUtil.URL_BASE
			+ "/Pelmedor.AMP.News.SV.NewsManagerSV.svc/INewsManager/ReportNews";

	private EditText reportContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_news);
		initNavTitle(R.string.report_news);
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("NewsTitle"));
		reportContent = (EditText) findViewById(R.id.report_content);
		findViewById(R.id.report_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	private void send() {
		// Trimmed, so a reason made only of whitespace is refused as empty.
		final String content = reportContent.getText().toString().trim();
		if (content.length() == 0) {
			showToastShort(getString(R.string.content_not_null));
			return;
		}
		// The trimmed text is captured as final for the background task, so edits made during
		// sending do not change what is sent.
		excuteTask(new BaseActivityTask(this, getString(R.string.is_loading)) {
			@Override
			public void doTask() throws JHException {
				JsonObject params = new JsonObject();
				params.addProperty("newsId", getIntent().getStringExtra("NewsID"));
				params.addProperty("userId", ContextDTO.getUserId());
				params.addProperty("content", content);
				// The response body is not read. Success means only that the request did not
				// throw.
				RequestUtil.request(URL_REPORT_NEWS, params);
			}

			@Override
			public void success() {
				super.success();
				showToastShort(getString(R.string.report_success));
				// The screen closes only after a successful send. On failure it stays open so the
				// user can resend.
				finish();
			}

			@Override
			public void fail(String errorMessage) {
				super.fail(errorMessage);
				showToastShort(getString(R.string.network_error));
			}
		});
	}
}
