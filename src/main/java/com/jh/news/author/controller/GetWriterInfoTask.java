/*
 * Fetches the author id of one news item in the background and hands it to a callback. doTask
 * posts the news id as JSON to the author query service and keeps the authorId field of the reply.
 * success then passes that id to the IAddResult, and fail passes the error message instead.
 */
package com.jh.news.author.controller;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jh.app.util.BaseActivity;
import com.jh.app.util.BaseActivityTask;
import com.jh.exception.JHException;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.favor.controller.IAddResult;
import com.jh.util.GsonUtil;

/**
 * 获取新闻作者的id
 */
public class GetWriterInfoTask extends BaseActivityTask {

	public static final String URL_GET_NEWS_AUTHOR = HttpUtil.URL_BASE
			+ "/Pelmedor.AMP.News.SV.NewsQuerySV.svc/INewsQuery/GetNewsAuthor";

	private String newsId;
	private IAddResult iAddResult;
	private String authorId;

	public GetWriterInfoTask(Context context, String newsId, IAddResult iAddResult) {
		// The context must be a BaseActivity, or this cast throws ClassCastException.
		super((BaseActivity) context, null);
		this.newsId = newsId;
		this.iAddResult = iAddResult;
	}

	@Override
	public void doTask() throws JHException {
		JsonObject params = new JsonObject();
		params.addProperty("newsId", newsId);
		JsonElement id = GsonUtil.parseMessage(RequestUtil.request(URL_GET_NEWS_AUTHOR, params), JsonObject.class)
				.get("authorId");
		// A missing key and a JSON null both give a null id instead of an exception.
		authorId = id == null || id.isJsonNull() ? null : id.getAsString();
	}

	public String getAuthorId() {
		return authorId;
	}

	@Override
	public void success() {
		super.success();
		if (iAddResult != null) {
			iAddResult.success(authorId);
		}
	}

	@Override
	public void fail(String errorMessage) {
		super.fail(errorMessage);
		if (iAddResult != null) {
			iAddResult.fail(errorMessage);
		}
	}
}
