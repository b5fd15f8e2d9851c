package com.jh.advertisement.manager;

import android.content.Context;

import com.jh.advertisement.bean.AdvertiseResponseDTO;

/**
 * Stand-in: reports ad views to the ad server; with no ads nothing is reported.
 */
public class AdvertiseOperateManager {

	private static final AdvertiseOperateManager instance = new AdvertiseOperateManager();

	public static AdvertiseOperateManager getInstance() {
		return instance;
	}

	public void browseAdvertise(Context context, AdvertiseResponseDTO advertise, int type) {
	}
}
