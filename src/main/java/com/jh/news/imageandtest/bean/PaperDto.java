package com.jh.news.imageandtest.bean;

/**
 * Names the paper whose first-level columns are asked for.
 */
public class PaperDto {

	/**
	 * Set to the default news id before the columns are asked for.
	 */
	private String paperId;

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
}
