/*
 * Holds one part as the news tasks pass it around: its ids and name, its ordering fields, its news
 * list and its hot-news list. The tasks read and replace both lists. When the server's part list
 * changes, RefreshPartTask moves them from the old part objects onto the new ones, so a part that
 * is kept still has its lists.
 */
package com.jh.news.v4;

import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;

import java.util.List;

/**
 * A part (second-level column) of the paper: its place, its news list and its hot news.
 */
public class PartDTO {

	private String partId;
	private String partName;
	private String parentId;
	private int order;
	private int orderStatus;
	private int modifyTime;
	/**
	 * Null until loaded; partHasNews and LoadMoreNewsTask treat null as empty. loadNews picks the
	 * next page from this list's size, so 40 items with pages of 20 ask for page 3.
	 */
	private List<ReturnNewsDTO> defaultNews;
	/**
	 * RefreshPartTask sets an empty list, never null, when the server sends no hot news.
	 */
	private List<HotSpotNewsDTO> hotSpot;

	public String getPartId() {
		return partId;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setModifyTime(int modifyTime) {
		this.modifyTime = modifyTime;
	}

	public List<ReturnNewsDTO> getDefaultNews() {
		return defaultNews;
	}

	public void setDefaultNews(List<ReturnNewsDTO> defaultNews) {
		this.defaultNews = defaultNews;
	}

	public List<HotSpotNewsDTO> getHotSpot() {
		return hotSpot;
	}

	public void setHotSpot(List<HotSpotNewsDTO> hotSpot) {
		this.hotSpot = hotSpot;
	}
}
