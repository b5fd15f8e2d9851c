package com.jh.news.v4.ads;

/**
 * Asks the ad server for ADNum carousel ads for this app and user.
 */
public class ADsLoadReqDTO {

	private String appId;
	private String userId;
	private int productType;
	private boolean isAnon;
	/**
	 * The number of carousel ads wanted. They are later dealt out two per part.
	 */
	private int ADNum;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public void setIsAnon(boolean isAnon) {
		this.isAnon = isAnon;
	}

	public void setADNum(int ADNum) {
		this.ADNum = ADNum;
	}
}
