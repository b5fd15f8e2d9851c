/*
 * Sends JSON requests through the shared web client. request serializes any object with GsonUtil
 * and returns the raw reply text, and requestNewsOfUser builds a per-user news request on top of
 * it and parses the reply into a ReturnNewsDTO.
 */
package com.jh.news.com.utils;

import com.google.gson.JsonObject;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.util.GsonUtil;

/**
 * 向服务器发送JSON请求
 */
public class RequestUtil {

	/**
	 * 以params的JSON为请求体，返回回复的文本
	 */
	public static String request(String url, Object params) throws JHException {
		try {
			return ContextDTO.getWebClient().request(url, GsonUtil.format(params));
		} catch (ContextDTO.UnInitiateException e) {
			// An uninitialised context becomes a JHException, so callers handle only one exception
			// type.
			throw new JHException(e.getMessage());
		}
	}

	/**
	 * 当前用户对一则新闻的请求（收藏、赞），服务器以新闻对象回复，result为操作结果
	 */
	public static ReturnNewsDTO requestNewsOfUser(String url, String newsId, Boolean praise) throws JHException {
		JsonObject params = new JsonObject();
		params.addProperty("newsId", newsId);
		params.addProperty("userId", ContextDTO.getUserId());
		// A null praise leaves the key out of the body, as the favorite tasks do.
		if (praise != null) {
			params.addProperty("praise", praise);
		}
		return GsonUtil.parseMessage(request(url, params), ReturnNewsDTO.class);
	}
}
