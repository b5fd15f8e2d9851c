/*
 * Immutable once built. All four search parameters come in through the constructor, and there are
 * no getters or setters.
 */
package com.jh.news.news.model;

/**
 * 按关键字分页搜索新闻的请求
 */
public class QueryNewsSpecilDTO {

	private String keyWord;
	private int pageSize;
	private int pageIndex;
	private String paperId;

	public QueryNewsSpecilDTO(String keyWord, int pageSize, int pageIndex, String paperId) {
		this.keyWord = keyWord;
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
		this.paperId = paperId;
	}
}
