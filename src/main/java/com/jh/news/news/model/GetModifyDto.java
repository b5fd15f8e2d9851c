package com.jh.news.news.model;

import java.util.Date;

/**
 * Asks for the news of a part created up to createTime and modified after modifyTime.
 */
public class GetModifyDto {

	private String partId;
	private Date createTime;
	private Date modifyTime;
	private int fetchCount;

	/**
	 * The class has only setters, so nothing in it reads the fields back.
	 */
	public void setPartId(String partId) {
		this.partId = partId;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setFetchCount(int fetchCount) {
		this.fetchCount = fetchCount;
	}
}
