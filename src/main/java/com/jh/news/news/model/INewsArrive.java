/*
 * One-method listener that receives only the id of the part, not the news items themselves.
 */
package com.jh.news.news.model;

/**
 * 来了新闻的回调
 */
public interface INewsArrive {
	void hasNews(String partId);
}
