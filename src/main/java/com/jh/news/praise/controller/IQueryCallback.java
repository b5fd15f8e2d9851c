/*
 * Receives the list position that was queried, together with whether the user has praised that
 * item.
 */
package com.jh.news.praise.controller;

/**
 * 查询是否赞过的结果回调
 */
public interface IQueryCallback {

	void success(int position, boolean hasPraise);
}
