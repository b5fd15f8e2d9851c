package com.jh.news.v4;

import java.util.ArrayList;
import java.util.List;

/**
 * The paper's first page: its parts, the first one with its news and hot news.
 */
public class PartListDTO {

	private String paperId;
	private String paperName;
	/**
	 * Starts empty rather than null, though setPartList can still set null.
	 */
	private List<PartDTO> partList = new ArrayList<PartDTO>();

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public List<PartDTO> getPartList() {
		return partList;
	}

	public void setPartList(List<PartDTO> partList) {
		this.partList = partList;
	}
}
