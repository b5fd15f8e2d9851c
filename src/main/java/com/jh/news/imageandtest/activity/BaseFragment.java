package com.jh.news.imageandtest.activity;

import android.support.v4.app.Fragment;

import com.jh.news.imageandtest.bean.PartCurrentIndexDto;

/**
 * A content page of the home screen: it shows one column (its parentId) of the paper.
 */
public abstract class BaseFragment extends Fragment {

	private String parentId;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * Called when the page leaves the screen for another one, or the app closes.
	 */
	public void fragmentExit() {
	}

	/**
	 * A push told of new news in the part partId.
	 */
	public abstract void hasNews(String partId);

	public abstract PartCurrentIndexDto getCurrentPart();
}
