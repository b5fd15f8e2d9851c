/*
 * Read-only comment record with getters only, and newsId has no getter at all. location and
 * geographicInformation are separate strings with separate getters. commentCount is a plain int,
 * so a reply that lacks it reads as 0.
 */
package com.jh.news.news.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 一条评论；发表评论后服务器返回新评论及新闻的评论总数
 */
public class ReturnCommentDTO implements Serializable {

	private String newsId;
	private String newsTitle;
	private String content;
	private String userName;
	private String userPhoto;
	private Date commentTime;
	private String location;
	private String geographicInformation;
	private int commentCount;

	public String getNewsTitle() {
		return newsTitle;
	}

	public String getContent() {
		return content;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public Date getCommentTime() {
		return commentTime;
	}

	public String getLocation() {
		return location;
	}

	public String getGeographicInformation() {
		return geographicInformation;
	}

	public int getCommentCount() {
		return commentCount;
	}
}
