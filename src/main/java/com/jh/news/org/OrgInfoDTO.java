/*
 * Getter-only holder for the org-info reply. Fields absent from the reply stay null, and the
 * screen passes them to its text views unchanged.
 */
package com.jh.news.org;

/**
 * 报纸所属机构的信息
 */
public class OrgInfoDTO {

	private String orgName;
	private String description;
	private String address;
	private String phone;
	private String url;

	public String getOrgName() {
		return orgName;
	}

	public String getDescription() {
		return description;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getUrl() {
		return url;
	}
}
