package com.jh.news.v4;

import android.content.Context;
import android.view.View;

import com.jh.app.util.BaseTask;
import com.jh.common.about.view.PullToRefreshView;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the next older page of the part at position of parts and adds the news not shown yet,
 * into the device cache too. The server is asked on a worker thread; the part changes on the main
 * thread, before doTaskSuccess.
 */
public class LoadMoreNewsTask extends BaseTask {

	/**
	 * The size of every part query. It is also the divisor that turns a count of shown news into
	 * the next page index.
	 */
	protected static final int PAGE_SIZE = 20;

	protected Context context;
	protected int position;
	protected List<PartDTO> parts;
	/**
	 * A copy of parts taken before the task, so doTaskSuccess can still see the old list after a
	 * refresh has refilled parts.
	 */
	protected List<PartDTO> preParts;
	protected PartDTO part;
	protected View view;
	protected PullToRefreshView refreshView;
	protected String paperId;
	/* the part may still have news newer than those shown */
	protected boolean hasMessage = true;
	protected boolean hasChangePart = false;
	protected List<ReturnNewsDTO> newNews;

	public LoadMoreNewsTask(Context context, int position, List<PartDTO> parts, View view,
			PullToRefreshView refreshView, String paperId) {
		this.context = context;
		this.position = position;
		this.parts = parts;
		this.preParts = new ArrayList<PartDTO>(parts);
		// Throws if position is outside parts.
		this.part = parts.get(position);
		this.view = view;
		this.refreshView = refreshView;
		this.paperId = paperId;
	}

	public static boolean partHasNews(PartDTO part) {
		return part != null && part.getDefaultNews() != null && part.getDefaultNews().size() > 0;
	}

	/**
	 * Whether hots can fill a carousel.
	 */
	public static boolean hasTurnNews(List<HotSpotNewsDTO> hots) {
		return hots != null && hots.size() > 0;
	}

	/**
	 * The index of the part partId in parts, or -1.
	 */
	public static int getPartIndex(String partId, List<PartDTO> parts) {
		for (int i = 0; i < parts.size(); i++) {
			// Every part in parts needs a non-null id here.
			if (parts.get(i).getPartId().equals(partId)) {
				return i;
			}
		}
		return -1;
	}

	protected static int indexOfNews(List<ReturnNewsDTO> news, String newsId) {
		// A null news list gives -1. Every news in it needs a non-null id.
		for (int i = 0; news != null && i < news.size(); i++) {
			if (news.get(i).getNewsId().equals(newsId)) {
				return i;
			}
		}
		return -1;
	}

	protected QueryPartReturnDTO queryPage(int pageIndex) throws ContextDTO.UnInitiateException {
		QueryPart query = new QueryPart();
		query.setPartId(part.getPartId());
		query.setPageIndex(pageIndex);
		query.setPageSize(PAGE_SIZE);
		return HttpRequestUtil.getPartDTO(query, part);
	}

	@Override
	public void prepareTask(Void... params) {
		showLoading();
	}

	@Override
	public void doTask() throws JHException {
		try {
			loadNews();
		} catch (ContextDTO.UnInitiateException e) {
			throw new JHException(e.getMessage());
		}
	}

	protected void loadNews() throws ContextDTO.UnInitiateException {
		int size = part.getDefaultNews() == null ? 0 : part.getDefaultNews().size();
		// The next page comes from the shown count: 40 shown asks page 3, and 45 shown asks page 3
		// too. A partly shown page is asked again, and the filter below drops what is already
		// there.
		QueryPartReturnDTO result = queryPage(size / PAGE_SIZE + 1);
		newNews = new ArrayList<ReturnNewsDTO>();
		if (result.getNewsInfoDTOs() != null) {
			for (ReturnNewsDTO news : result.getNewsInfoDTOs()) {
				// Skips news already in the part, so asking a page again adds nothing twice.
				if (indexOfNews(part.getDefaultNews(), news.getNewsId()) < 0) {
					newNews.add(news);
				}
			}
		}
		// The cache is written on the worker thread. The in-memory part changes only later, in
		// applyNews, on the main thread.
		PartListDBHelper.getInstance().insertNewsIntoPart(newNews, part.getPartId());
	}

	/**
	 * Puts what was loaded into the part (main thread).
	 */
	protected void applyNews() {
		List<ReturnNewsDTO> news = part.getDefaultNews() == null ? new ArrayList<ReturnNewsDTO>()
				: part.getDefaultNews();
		// Older news go at the end, into the part's own list when it has one.
		news.addAll(newNews);
		part.setDefaultNews(news);
	}

	@Override
	public void success() {
		// The part is updated before finish and doTaskSuccess, so the callback sees the new news.
		applyNews();
		finish();
		doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
	}

	@Override
	public void fail(String errorMessage) {
		// A failed load leaves the part as it was. Only the loading state ends.
		finish();
	}

	private void finish() {
		hideLoading();
		if (refreshView != null) {
			// Both ends are completed, because the same task serves the pull-down and the pull-up.
			refreshView.onHeaderRefreshComplete();
			refreshView.onFooterRefreshComplete();
		}
	}

	protected void showLoading() {
		if (view != null) {
			view.findViewById(R.id.progress).setVisibility(View.VISIBLE);
		}
	}

	protected void hideLoading() {
		if (view != null) {
			view.findViewById(R.id.progress).setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps what the old carousel of part held (its ads) in newHots.
	 */
	protected void rearrangeHotsNews(PartDTO part, List<HotSpotNewsDTO> newHots) {
	}

	/**
	 * A hook for subclasses. It does nothing here.
	 */
	protected void doTaskSuccess(List<PartDTO> preParts, List<PartDTO> parts, int position,
			boolean hasMessage, boolean hasChangePart) {
	}
}
