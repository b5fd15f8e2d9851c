/*
 * One-method listener that hands over the raw message text and leaves any parsing to the
 * implementer.
 */
package com.jh.news.news.model;

/**
 * 部门更新到来的回调, content为消息原文
 */
public interface IPartArrive {
	void hasPart(String content);
}
