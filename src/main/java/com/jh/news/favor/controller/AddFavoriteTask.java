/*
 * Runs a per-user news request in the background and reports the news object to an IAddResult
 * callback. doTask records the server's result on the news and uses it as the task's success flag.
 * Subclasses pass another URL or override doTask while reusing request, success and fail.
 */
package com.jh.news.favor.controller;

import android.content.Context;

import com.jh.app.util.BaseActivity;
import com.jh.app.util.BaseActivityTask;
import com.jh.exception.JHException;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.news.model.ReturnNewsDTO;

/**
 * 收藏新闻；结果记在新闻的result上（失败时为false）。子类发送各自的请求
 */
public class AddFavoriteTask extends BaseActivityTask {

	private ReturnNewsDTO news;
	private IAddResult iAddResult;
	private String url;

	public AddFavoriteTask(Context context, ReturnNewsDTO news, IAddResult iAddResult) {
		this(context, news, iAddResult, HttpUtil.URL_MANAGE_ADD_TO_FAVOURITE);
	}

	AddFavoriteTask(Context context, ReturnNewsDTO news, IAddResult iAddResult, String url) {
		// The context must be a BaseActivity, or this cast throws.
		super((BaseActivity) context, null);
		this.news = news;
		this.iAddResult = iAddResult;
		this.url = url;
	}

	@Override
	public void doTask() throws JHException {
		// Reset first, so if request throws the news stays marked failed.
		news.setResult(false);
		news.setResult(request());
		// A false result makes the task fail, so the callback's fail receives the news.
		setSuccessFlag(news.isResult());
	}

	/**
	 * 发送请求，返回服务器回复的result
	 */
	protected boolean request() throws JHException {
		return RequestUtil.requestNewsOfUser(url, news.getNewsId(), null).isResult();
	}

	@Override
	public void success() {
		super.success();
		if (iAddResult != null) {
			iAddResult.success(news);
		}
	}

	@Override
	public void fail(String errorMessage) {
		super.fail(errorMessage);
		if (iAddResult != null) {
			iAddResult.fail(news);
		}
	}
}
