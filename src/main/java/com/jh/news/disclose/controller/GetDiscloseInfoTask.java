/*
 * Fetches one page of the current user's disclosures and replies from the server in the
 * background. doTask posts the user, paper, lastDate and paging values as JSON and parses the
 * reply into a list. success hands that list to the callback, and fail calls the callback's fail
 * without the message.
 */
package com.jh.news.disclose.controller;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.disclose.model.DisclosedInfoDTO;
import com.jh.util.GsonUtil;

import java.util.Date;
import java.util.List;

/**
 * 拉取当前用户的爆料及回复: lastDate为空时取最新的一页, 否则取lastDate之后新发或有新回复的
 */
public class GetDiscloseInfoTask extends BaseTask {
	private Date lastDate;
	private int pageSize;
	private int pageIndex;
	private IGetDisclosedInfoResult callback;
	/**
	 * Null when parsing yields nothing; that case is turned into a failure so success never passes
	 * null.
	 */
	private List<DisclosedInfoDTO> data;

	public GetDiscloseInfoTask(Date lastDate, int pageSize, int pageIndex, IGetDisclosedInfoResult callback) {
		this.lastDate = lastDate;
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
		this.callback = callback;
	}

	private static class QueryReq {
		String userId;
		String paperId;
		Date lastDate;
		int pageSize;
		int pageIndex;
	}

	@Override
	public void doTask() throws JHException {
		QueryReq req = new QueryReq();
		req.userId = ContextDTO.getCurrentUserId();
		req.paperId = NewsApplication.getDefaultNewsId();
		req.lastDate = lastDate;
		req.pageSize = pageSize;
		req.pageIndex = pageIndex;
		data = GsonUtil.parseList(RequestUtil.request(HttpUtil.QUERY_REVELATIONS, req), DisclosedInfoDTO.class);
		// A null list clears the success flag, which leads to fail instead of success.
		if (data == null) {
			setSuccessFlag(false);
		}
	}

	@Override
	public void success() {
		callback.success(data);
	}

	@Override
	public void fail(String errorMessage) {
		callback.fail();
	}
}
