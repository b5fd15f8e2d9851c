/*
 * Read-only holder with no setters. The news list starts empty rather than null, and the getter
 * returns that same list, so changes a caller makes show up here.
 */
package com.jh.news.news.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻作者及其发表的新闻
 */
public class NewsWriterDTO {

	private String name;
	private String personalTag;
	private List<ReturnNewsDTO> newsInfoDTOs = new ArrayList<ReturnNewsDTO>();

	public String getName() {
		return name;
	}

	public String getPersonalTag() {
		return personalTag;
	}

	public List<ReturnNewsDTO> getNewsInfoDTOs() {
		return newsInfoDTOs;
	}
}
