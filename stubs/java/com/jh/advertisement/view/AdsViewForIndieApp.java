package com.jh.advertisement.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.advertisement.bean.AdvertiseResponseDTO;

import java.util.List;

/**
 * Stand-in: the app's ad view; it loads, shows, reports and opens no ad.
 */
public class AdsViewForIndieApp extends AdvertisementView {

	public AdsViewForIndieApp(Context context) {
		super(context);
	}

	public AdsViewForIndieApp(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startLoadAdvertise(int type) {
	}

	public void listenAdsInscreen(int position) {
	}

	public void FillDataByFirstPage(AdvertiseResponseDTO advertise, String location) {
	}

	public void FillDataByContentPage(List<AdvertiseResponseDTO> advertises) {
	}

	public void browseAdvertise(int type) {
	}

	public void clickAdvertise(int type) {
	}

	public void clickAdvertise(AdvertiseResponseDTO advertise, int adstype) {
	}

	public void setAuthorId(String authorId) {
	}
}
