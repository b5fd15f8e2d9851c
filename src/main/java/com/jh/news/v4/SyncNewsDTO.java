package com.jh.news.v4;

import com.jh.news.news.model.ReturnNewsDTO;

import java.util.List;

/**
 * The news of a part changed since the last sync.
 */
public class SyncNewsDTO {

	/**
	 * Null until setData.
	 */
	private List<ReturnNewsDTO> data;

	public List<ReturnNewsDTO> getData() {
		return data;
	}

	public void setData(List<ReturnNewsDTO> data) {
		this.data = data;
	}
}
