package com.jh.common.about.view;

/**
 * Stand-in: the share info the about service answers.
 */
public class GetShareInfoDTO {

	private String shareGotoUrl;

	public String getShareGotoUrl() {
		return shareGotoUrl;
	}

	public void setShareGotoUrl(String shareGotoUrl) {
		this.shareGotoUrl = shareGotoUrl;
	}
}
