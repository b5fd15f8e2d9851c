package com.jh.common.about.service;

import android.content.Context;

import com.jh.common.about.view.GetShareInfoDTO;
import com.jh.common.about.view.ShareReq;
import com.jh.common.app.application.AddressConfig;
import com.jh.util.GsonUtil;

/**
 * Stand-in: the maker's share-info service. The link to share is the app's own address
 * (AppAddress in assets/ipfile.xml).
 */
public class AboutService {

	public String getShareContent(Context context, ShareReq req) {
		GetShareInfoDTO dto = new GetShareInfoDTO();
		dto.setShareGotoUrl(AddressConfig.getInstance().getAPPAddress());
		return GsonUtil.format(dto);
	}
}
