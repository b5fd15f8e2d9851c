/*
 * Carries one menu entry's name, link, order, background order and icon type. It is Serializable
 * so it can travel as an Intent extra, which is how CustomHtmlUrlActivity receives it.
 */
package com.jh.news.v4.table;

import java.io.Serializable;

/**
 * One entry of the bottom menu, read from table.xml by TableParser.
 */
public class CusTomTable implements Serializable {

	private String name;
	private String hrefUrl;
	private int order;
	private int bgOrder;
	/**
	 * A value of 4 makes TableManager.setTableOrder call initMenuHasCustomTable.
	 */
	private int cusTomIconType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHrefUrl() {
		return hrefUrl;
	}

	public void setHrefUrl(String hrefUrl) {
		this.hrefUrl = hrefUrl;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getBgOrder() {
		return bgOrder;
	}

	public void setBgOrder(int bgOrder) {
		this.bgOrder = bgOrder;
	}

	public int getCusTomIconType() {
		return cusTomIconType;
	}

	public void setCusTomIconType(int cusTomIconType) {
		this.cusTomIconType = cusTomIconType;
	}
}
