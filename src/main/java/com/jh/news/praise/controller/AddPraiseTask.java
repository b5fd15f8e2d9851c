/*
 * Background task that sends one praise or un-praise request for a news item, using the praise
 * flag to choose which. When the server reports success, it copies the server's praise count onto
 * the caller's news object. success and fail then hand that same object to the IAddResult
 * listener.
 */
package com.jh.news.praise.controller;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.favor.controller.IAddResult;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.news.model.ReturnNewsDTO;

/**
 * 赞一则新闻，成功后更新赞数
 */
public class AddPraiseTask extends BaseTask {

	private ReturnNewsDTO news;
	private IAddResult iAddResult;
	private boolean praise;

	public AddPraiseTask(ReturnNewsDTO news, IAddResult iAddResult) {
		this(news, iAddResult, true);
	}

	/**
	 * Package-private. The public constructor always passes true, while RemovePraiseTask passes
	 * false.
	 */
	AddPraiseTask(ReturnNewsDTO news, IAddResult iAddResult, boolean praise) {
		this.news = news;
		this.iAddResult = iAddResult;
		this.praise = praise;
	}

	@Override
	public void doTask() throws JHException {
		ReturnNewsDTO reply = RequestUtil.requestNewsOfUser(HttpUtil.URL_MANAGE_PRAISE, news.getNewsId(), praise);
		setSuccessFlag(reply.isResult());
		if (reply.isResult()) {
			news.setPraisesCount(reply.getPraisesCount());
		}
	}

	@Override
	public void success() {
		iAddResult.success(news);
	}

	@Override
	public void fail(String errorMessage) {
		iAddResult.fail(news);
	}
}
