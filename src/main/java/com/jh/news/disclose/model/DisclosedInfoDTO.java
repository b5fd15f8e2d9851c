/*
 * One disclosure and its reply, used as JSON request body and reply and as a row of the local
 * revelation table. status holds the sending state on the device.
 */
package com.jh.news.disclose.model;

import java.util.Date;

/**
 * 一条爆料及报社的回复
 */
public class DisclosedInfoDTO {
	/** 发送状态: 已发送, 发送中, 发送失败(只存在本地) */
	public static final int STATUS_SENT = 0;
	public static final int STATUS_SENDING = 1;
	public static final int STATUS_FAILED = 2;

	private String id;
	private String userId;
	private String paperId;
	private String content;
	/**
	 * A null createDate is stored as SQL NULL and read back as null.
	 */
	private Date createDate;
	private String replyContent;
	private Date replyDate;
	/**
	 * transient keeps status out of Java serialization and out of Gson's default JSON, so an
	 * object parsed from a server reply starts at 0, STATUS_SENT; the local table stores status in
	 * its own column.
	 */
	private transient int status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public Date getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(Date replyDate) {
		this.replyDate = replyDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
