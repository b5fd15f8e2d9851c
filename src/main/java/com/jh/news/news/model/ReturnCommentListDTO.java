/*
 * Because the list starts empty, a fresh instance, like the one made when a fetch fails, reads as
 * result false, count 0 and no comments. setCommentCount lets callers adjust the total locally.
 */
package com.jh.news.news.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页评论及评论总数；result 为 false 表示未取到
 */
public class ReturnCommentListDTO {

	private boolean result;
	private int commentCount;
	private List<ReturnCommentDTO> newsInfoDTOs = new ArrayList<ReturnCommentDTO>();

	public boolean isResult() {
		return result;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public List<ReturnCommentDTO> getNewsInfoDTOs() {
		return newsInfoDTOs;
	}
}
