package com.jh.news.imageandtest.activity;

import android.support.v4.app.Fragment;

import com.jh.news.com.utils.NewsApplication;
import com.jh.news.imageandtest.bean.PartCurrentIndexDto;
import com.jh.news.news.model.IPartArrive;
import com.jh.news.v4.HomePaperActivity;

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

	@Override
	public void onResume() {
		// Each return to the screen registers this page as the application's part listener,
		// replacing the page that registered before; runOnUiThread makes getFirstPage run on the
		// main thread whatever thread hasPart comes on.
		super.onResume();
		// 部门更新：重新取本栏目的部门
		NewsApplication.getInstance().setPartArrive(new IPartArrive() {
			@Override
			public void hasPart(String content) {
				HomePaperActivity.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						getFirstPage();
					}
				});
			}
		});
	}

	/**
	 * Fetches the column's parts from the server again and shows them.
	 */
	protected abstract void getFirstPage();

	/**
	 * A push told of new news in the part partId.
	 */
	public abstract void hasNews(String partId);

	public abstract PartCurrentIndexDto getCurrentPart();
}
