package com.jh.news.v4.ads;

import com.jh.advertisement.bean.AdvertiseResponseDTO;
import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.v4.HomeSharedPrefreshUtil;
import com.jh.news.v4.PartDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Deals the loaded carousel ads out to the parts, two each in turn: one as the carousel's second
 * item, one as its last.
 */
public class ADsArrangementManager {

	private static final String AD_NEWS_ID = "00000000-0000-0000-0000-000000000000";
	private static ADsArrangementManager instance;
	private List<AdvertiseResponseDTO> partTurnADs = new ArrayList<AdvertiseResponseDTO>();
	/**
	 * Shared by all parts, so each call deals on from where the last stopped, until
	 * setAdOrderIndex resets it.
	 */
	private int adOrderIndex = 0;

	public static synchronized ADsArrangementManager getInstance() {
		if (instance == null) {
			instance = new ADsArrangementManager();
		}
		return instance;
	}

	public List<AdvertiseResponseDTO> getPartTurnADs() {
		return partTurnADs;
	}

	public void setPartTurnADs(List<AdvertiseResponseDTO> ads) {
		// Null is stored as an empty list.
		partTurnADs = ads == null ? new ArrayList<AdvertiseResponseDTO>() : ads;
	}

	public void setAdOrderIndex(int adOrderIndex) {
		this.adOrderIndex = adOrderIndex;
	}

	/**
	 * Puts the next two of ads into the hot news hots of part (at index 1 and at the end).
	 */
	public void setHotNews(List<AdvertiseResponseDTO> ads, List<HotSpotNewsDTO> hots, PartDTO part) {
		// With no ads or no hots, nothing is dealt and no flag is set.
		if (ads == null || ads.size() == 0 || hots == null) {
			return;
		}
		// At most two ads per call. With 5 ads, calls deal ads 0–1, then 2–3, then only 4, then
		// none.
		for (int i = 0; i < 2 && adOrderIndex < ads.size(); i++) {
			AdvertiseResponseDTO ad = ads.get(adOrderIndex++);
			HotSpotNewsDTO hot = new HotSpotNewsDTO();
			hot.setNewsId(AD_NEWS_ID);
			hot.setADId(ad.getADId());
			hot.setAdvertiseDTO(ad);
			if (i == 0) {
				// Into an empty carousel the first ad goes at 0, and otherwise second.
				hots.add(Math.min(1, hots.size()), hot);
			} else {
				hots.add(hot);
			}
		}
		// The flag is set even when the ads had run out and none was added.
		HomeSharedPrefreshUtil.getInstance().setPartHasTurnADs(part.getPartId(), true);
	}
}
