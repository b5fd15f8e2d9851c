package com.jh.news.imageandtest.bean;

import com.jh.news.v4.PartDTO;

/**
 * Where the home screen stood: the part shown, its index and the list's first visible row.
 */
public class PartCurrentIndexDto {

	/**
	 * Both ints start at 0 and partDTO at null, so an instance never set names no part.
	 */
	private int currenIndex;
	private int currenPostion;
	private PartDTO partDTO;

	public int getCurrenIndex() {
		return currenIndex;
	}

	public void setCurrenIndex(int currenIndex) {
		this.currenIndex = currenIndex;
	}

	public int getCurrenPostion() {
		return currenPostion;
	}

	public void setCurrenPostion(int currenPostion) {
		this.currenPostion = currenPostion;
	}

	public PartDTO getPartDTO() {
		return partDTO;
	}

	public void setPartDTO(PartDTO partDTO) {
		this.partDTO = partDTO;
	}
}
