package com.jh.news.v4;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jh.common.about.view.PullToRefreshView;
import com.jh.common.bean.ContextDTO;
import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the newest page and the hot news of the part at position, into the device cache too. When
 * the server's parts of the column differ from parts, parts becomes the new list (the parts kept
 * keep their news; a part gone is gone from the cache with its news) and hasChangePart is set.
 */
public class RefreshPartTask extends LoadMoreNewsTask {

	private List<HotSpotNewsDTO> newHots;
	private List<PartDTO> newParts;
	private boolean fromNet;

	public RefreshPartTask(Context context, int position, List<PartDTO> parts, View view,
			PullToRefreshView refreshView, String paperId) {
		super(context, position, parts, view, refreshView, paperId);
		// A refresh shows the newest page, so the part has no newer news left to fetch.
		hasMessage = false;
	}

	/**
	 * Whether the part has to be asked of the server; false keeps what parts holds.
	 */
	protected boolean getNetData() {
		// A subclass can return false to skip the network. Then loadNews and applyNews leave
		// everything as it is.
		return true;
	}

	@Override
	protected void loadNews() throws ContextDTO.UnInitiateException {
		fromNet = getNetData();
		if (!fromNet) {
			return;
		}
		// Always page 1, the newest news. They replace what is shown instead of adding to it.
		QueryPartReturnDTO result = queryPage(1);
		newNews = result.getNewsInfoDTOs() == null ? new ArrayList<ReturnNewsDTO>() : result.getNewsInfoDTOs();
		newHots = result.getHotSpot() == null ? new ArrayList<HotSpotNewsDTO>() : result.getHotSpot();
		PartListDBHelper.getInstance().insertNewsIntoPart(newNews, part.getPartId());
		PartListDBHelper.getInstance().insertHotNewsIntoPart(newHots, part.getPartId());
		if (partsChanged(result.getPartList())) {
			newParts = result.getPartList();
			for (PartDTO old : parts) {
				// Parts missing from the server's list leave the cache, with their news, before
				// the new list is stored.
				if (getPartIndex(old.getPartId(), newParts) < 0) {
					PartListDBHelper.getInstance().deletePart(old.getPartId());
				}
			}
			PartListDTO partList = new PartListDTO();
			partList.setPaperId(paperId);
			partList.setPartList(newParts);
			PartListDBHelper.getInstance().insertPartList(partList);
		}
	}

	private boolean partsChanged(List<PartDTO> serverParts) {
		// A null or empty server list counts as no change, so a reply without parts never empties
		// the strip.
		if (serverParts == null || serverParts.size() == 0) {
			return false;
		}
		if (serverParts.size() != parts.size()) {
			return true;
		}
		// Same ids and names in the same order. A reorder alone counts as a change. Ids must not
		// be null, while names compare null-safely.
		for (int i = 0; i < parts.size(); i++) {
			if (!serverParts.get(i).getPartId().equals(parts.get(i).getPartId())
					|| !TextUtils.equals(serverParts.get(i).getPartName(), parts.get(i).getPartName())) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void applyNews() {
		if (!fromNet) {
			return;
		}
		// Runs before the hot list is replaced, so it can still read the part's old carousel.
		rearrangeHotsNews(part, newHots);
		part.setHotSpot(hasTurnNews(newHots) ? newHots : new ArrayList<HotSpotNewsDTO>());
		part.setDefaultNews(newNews);
		if (newParts != null) {
			for (PartDTO newPart : newParts) {
				int index = getPartIndex(newPart.getPartId(), parts);
				if (index >= 0) {
					// Kept parts carry over their news and hot news, and new parts start without.
					// The refreshed part was updated above, so its new news carry over too.
					newPart.setDefaultNews(parts.get(index).getDefaultNews());
					newPart.setHotSpot(parts.get(index).getHotSpot());
				}
			}
			// parts is refilled in place, so every holder of this list sees the new parts, while
			// preParts keeps the old ones.
			parts.clear();
			parts.addAll(newParts);
			hasChangePart = true;
		}
	}
}
