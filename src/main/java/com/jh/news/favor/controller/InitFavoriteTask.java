/*
 * Checks collect state only for a logged-in user; otherwise no request is sent and the task fails,
 * so the callback's fail runs.
 */
package com.jh.news.favor.controller;

import android.content.Context;

import com.jh.common.login.ILoginService;
import com.jh.exception.JHException;
import com.jh.news.news.model.ReturnNewsDTO;

/**
 * 初始化收藏状态：未登录时不查询，回调fail
 */
public class InitFavoriteTask extends GetCollectTask {

	public InitFavoriteTask(Context context, ReturnNewsDTO news, IAddResult iAddResult) {
		super(context, news, iAddResult);
	}

	@Override
	public void doTask() throws JHException {
		if (ILoginService.getIntance().isUserLogin()) {
			super.doTask();
		} else {
			setSuccessFlag(false);
		}
	}
}
