/*
 * Setter-only request object. Nothing here reads its three fields back, so they leave the object
 * only when it is serialized.
 */
package com.jh.news.news.model;

import java.io.Serializable;

/**
 * 发表评论的请求
 */
public class PostCommentDTO implements Serializable {

	private String newId;
	private String content;
	private String userId;

	public void setNewId(String newId) {
		this.newId = newId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
