package com.jh.common.about.view;

/**
 * Stand-in: the request for the share info of an app.
 */
public class ShareReq {

	private String appId;

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
