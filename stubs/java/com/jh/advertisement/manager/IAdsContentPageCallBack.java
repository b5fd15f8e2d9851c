package com.jh.advertisement.manager;

import com.jh.advertisement.bean.AdvertiseResponseDTO;

import java.util.List;

/**
 * Stand-in: receives the ads of an article page.
 */
public interface IAdsContentPageCallBack {

	void loadAdsSuccess(List<AdvertiseResponseDTO> advertisementInfos, int position);

	void loadAdsFailed(String errMsg);
}
