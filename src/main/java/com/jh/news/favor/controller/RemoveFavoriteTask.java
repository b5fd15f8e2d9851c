/*
 * Removes the news from the user's favorites; like GetCollectTask it uses the server result only
 * as the success flag and leaves the news result unchanged.
 */
package com.jh.news.favor.controller;

import android.content.Context;

import com.jh.exception.JHException;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.news.model.ReturnNewsDTO;

/**
 * 取消收藏
 */
public class RemoveFavoriteTask extends AddFavoriteTask {

	public RemoveFavoriteTask(Context context, ReturnNewsDTO news, IAddResult iAddResult) {
		super(context, news, iAddResult, HttpUtil.URL_MANAGE_REMOVE_FAVOURITE);
	}

	@Override
	public void doTask() throws JHException {
		setSuccessFlag(request());
	}
}
