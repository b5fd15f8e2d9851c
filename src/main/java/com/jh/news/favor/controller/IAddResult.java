/*
 * Result callback; object is whatever the task reports, such as an author id or a news object.
 */
package com.jh.news.favor.controller;

/**
 * 操作结果回调
 */
public interface IAddResult {

	void success(Object object);

	void fail(Object object);
}
