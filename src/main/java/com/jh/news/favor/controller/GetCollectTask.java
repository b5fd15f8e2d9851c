/*
 * Asks the server whether the user has collected the news; the answer is used only as the success
 * flag and, unlike the parent's doTask, is not written to the news.
 */
package com.jh.news.favor.controller;

import android.content.Context;

import com.jh.exception.JHException;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.news.model.ReturnNewsDTO;

/**
 * 查询当前用户是否收藏了该新闻：已收藏回调success，否则fail
 */
public class GetCollectTask extends AddFavoriteTask {

	public GetCollectTask(Context context, ReturnNewsDTO news, IAddResult iAddResult) {
		super(context, news, iAddResult, HttpUtil.URL_GET_COLLECT_STATE);
	}

	@Override
	public void doTask() throws JHException {
		setSuccessFlag(request());
	}
}
