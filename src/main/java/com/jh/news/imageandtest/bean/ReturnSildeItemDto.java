/*
 * Wraps the list of side-menu column items that getData returns.
 */
package com.jh.news.imageandtest.bean;

import java.util.List;

/**
 * The paper's first-level columns.
 */
public class ReturnSildeItemDto {

	private List<SideiItemDto> data;

	public List<SideiItemDto> getData() {
		return data;
	}
}
