package com.jh.advertisement.manager;

/**
 * Stand-in: hears whether reporting an ad view reached the ad server.
 */
public interface IAdsSubmitCallBack {

	void loadAdsSuccess(String ADId);

	void loadAdsFailed(String errMsg);
}
