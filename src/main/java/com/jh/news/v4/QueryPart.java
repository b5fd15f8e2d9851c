package com.jh.news.v4;

/**
 * Asks for one page of a part's news, newest first: page pageIndex (from 1) of pageSize items.
 */
public class QueryPart {

	private String partId;
	/**
	 * Counted from 1. LoadMoreNewsTask computes it as shown count / page size + 1.
	 */
	private int pageIndex;
	private int pageSize;

	public String getPartId() {
		return partId;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
