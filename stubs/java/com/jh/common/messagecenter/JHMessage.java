package com.jh.common.messagecenter;

/**
 * Stand-in: a push message as the server replacement queues it: its id, the code of the business
 * it belongs to (a gold code for gold messages) and its content (for the news app, JSON of an
 * AppMessage).
 */
public class JHMessage {

	private String messageId;
	private String code;
	private String content;

	public String getMessageId() {
		return messageId;
	}

	public String getCode() {
		return code;
	}

	public String getContent() {
		return content;
	}
}
