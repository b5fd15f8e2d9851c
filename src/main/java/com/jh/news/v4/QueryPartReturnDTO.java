package com.jh.news.v4;

import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;

import java.util.List;

/**
 * One page of a part's news, the part's hot news, and the parts of its column.
 */
public class QueryPartReturnDTO {

	/**
	 * Any of these lists can be null, and callers check each one before use.
	 */
	private List<ReturnNewsDTO> newsInfoDTOs;
	private List<HotSpotNewsDTO> hotSpot;
	/* the parts of the part's column now, without news */
	private List<PartDTO> partList;

	public List<ReturnNewsDTO> getNewsInfoDTOs() {
		return newsInfoDTOs;
	}

	public List<HotSpotNewsDTO> getHotSpot() {
		return hotSpot;
	}

	public List<PartDTO> getPartList() {
		return partList;
	}
}
