/*
 * Asks the praise-query service, with no praise flag, whether the current user praised one news
 * item. It reports the answer together with the list position it was built for. cancelTask only
 * silences the callback; the request still runs. With no fail override, a failed query reaches no
 * callback.
 */
package com.jh.news.praise.controller;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;

/**
 * 查询当前用户是否赞过该新闻；取消后不再回调
 */
public class QueryPraiseTask extends BaseTask {

	public static final String URL_QUERY_PRAISE = HttpUtil.URL_BASE
			+ "/Pelmedor.AMP.News.SV.NewsQuerySV.svc/INewsQuery/QueryNewsPraise";

	private int position;
	private IQueryCallback callback;
	private String newsId;
	private boolean hasPraise;
	/**
	 * Written by cancelTask and read in success; volatile makes that write visible across threads.
	 */
	private volatile boolean canceled;

	public QueryPraiseTask(int position, IQueryCallback callback, String newsId) {
		this.position = position;
		this.callback = callback;
		this.newsId = newsId;
	}

	public void cancelTask() {
		canceled = true;
	}

	@Override
	public void doTask() throws JHException {
		hasPraise = RequestUtil.requestNewsOfUser(URL_QUERY_PRAISE, newsId, null).isResult();
	}

	@Override
	public void success() {
		if (!canceled) {
			callback.success(position, hasPraise);
		}
	}
}
