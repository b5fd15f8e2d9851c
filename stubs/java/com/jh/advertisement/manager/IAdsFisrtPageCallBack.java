package com.jh.advertisement.manager;

import com.jh.advertisement.bean.AdvertiseResponseDTO;

/**
 * Stand-in: receives the ad of the start page.
 */
public interface IAdsFisrtPageCallBack {

	void loadAdsSuccess(AdvertiseResponseDTO advertisebean, String location);

	void loadAdsFailed(String errMsg);
}
