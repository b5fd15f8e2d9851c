package com.jh.news.news.model;

/**
 * A part as the tab strip shows it: its id and name.
 */
public class ReturnPartDTO {

	private String partId;
	private String partName;

	/**
	 * No validation is done; either field is null until it is set.
	 */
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
}
