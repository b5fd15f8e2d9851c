/*
 * Copies a received message's content and stamps it with the local clock at construction, not with
 * a time taken from the message.
 */
package com.jh.news.news.model;

import com.jh.common.messagecenter.JHMessage;

/**
 * 收到的消息, 存入消息表
 */
public class NewsMessage {
	private String content;
	private long time;

	public NewsMessage(JHMessage message) {
		this.content = message.getContent();
		this.time = System.currentTimeMillis();
	}

	public String getContent() {
		return content;
	}

	public long getTime() {
		return time;
	}
}
