package com.jh.news.news.model;

import java.util.List;

/**
 * A page of news items (search results and the like).
 */
public class ReturnNewsListDTO {

	/**
	 * This list has no initial value, so it stays null unless something sets it.
	 */
	private List<ReturnNewsDTO> newsInfoDTOs;

	public List<ReturnNewsDTO> getNewsInfoDTOs() {
		return newsInfoDTOs;
	}
}
