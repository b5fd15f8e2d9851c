/*
 * Same request and result handling as AddPraiseTask, but with the praise flag fixed to false.
 */
package com.jh.news.praise.controller;

import com.jh.news.favor.controller.IAddResult;
import com.jh.news.news.model.ReturnNewsDTO;

/**
 * 取消赞
 */
public class RemovePraiseTask extends AddPraiseTask {

	public RemovePraiseTask(ReturnNewsDTO news, IAddResult iAddResult) {
		super(news, iAddResult, false);
	}
}
