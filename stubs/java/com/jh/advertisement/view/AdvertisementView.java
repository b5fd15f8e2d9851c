package com.jh.advertisement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jh.advertisement.bean.AdvertiseResponseDTO;

/**
 * Stand-in: an ad view that loads and shows no ad; its listeners are kept but never called.
 */
public class AdvertisementView extends FrameLayout {

	public interface AdvertiseShow {
		void advertiseShowing(AdvertisementView view, int position);
	}

	public interface AdvertiseClick {
		void advertiseOnClick(AdvertiseResponseDTO responseDTO, int adstype);
	}

	private AdvertiseShow advertiseShow;
	private AdvertiseClick advertiseClick;

	public AdvertisementView(Context context) {
		super(context);
	}

	public AdvertisementView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdvertiseShow(AdvertiseShow advertiseShow, int position) {
		this.advertiseShow = advertiseShow;
	}

	public void setAdvertiseClick(AdvertiseClick advertiseClick) {
		this.advertiseClick = advertiseClick;
	}
}
