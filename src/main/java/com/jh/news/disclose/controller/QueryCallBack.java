/*
 * Carries one result from the database thread; setData comes before finish, which reads it with
 * getData.
 */
package com.jh.news.disclose.controller;

/**
 * 数据库查询回调: 查询结果放入data后调用finish
 */
public abstract class QueryCallBack<T> {
	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public abstract void finish();
}
