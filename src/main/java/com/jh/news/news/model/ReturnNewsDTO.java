package com.jh.news.news.model;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.exception.JHException;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;
import com.jh.util.GsonUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * One news item of a part, as the server sends it and as PartListDBHelper stores it.
 */
public class ReturnNewsDTO {

	private String newsId;
	private String title;
	private String content;
	private String newsUrl;
	private String newsPhoto;
	private Date createdDate;
	private Date modifiedOn;
	private Date favoriteDate;
	private String partName;
	private String paperName;
	private int status;
	private int commentCount;
	private int favoriteCount;
	private int praisesCount;
	private int viewCount;
	private int onTop;
	private int publishMethod;
	private boolean result;
	private String shortUrl;
	/**
	 * Marked transient, so serialisers that honour it skip this field. The comments come only from
	 * queryRefreshNewsCommentList, never from the news JSON.
	 */
	private transient ReturnCommentListDTO returnCommentsDTO = new ReturnCommentListDTO();

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * The original article's own address (may be empty).
	 */
	public String getNewsUrlNew() {
		return newsUrl;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	/**
	 * The article page on the paper's server.
	 */
	public String getNewsUrlWithAdd() {
		// Built only from newsId, so every call gives the same string. queryHtml uses it both as
		// the request address and as the file cache key.
		return HttpUtil.URL_NEWS_BROWSER + newsId;
	}

	public String getNewsPhoto() {
		return newsPhoto;
	}

	public void setNewsPhoto(String newsPhoto) {
		this.newsPhoto = newsPhoto;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public void setFavoriteDate(Date favoriteDate) {
		this.favoriteDate = favoriteDate;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	/**
	 * 4 once the article's page has been read and cached.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public int getPraisesCount() {
		return praisesCount;
	}

	public void setPraisesCount(int praisesCount) {
		this.praisesCount = praisesCount;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getOnTop() {
		return onTop;
	}

	public void setOnTop(int onTop) {
		this.onTop = onTop;
	}

	public int getPublishMethod() {
		return publishMethod;
	}

	public void setPublishMethod(int publishMethod) {
		this.publishMethod = publishMethod;
	}

	/**
	 * Whether the last favourite call on this news succeeded.
	 */
	public boolean isResult() {
		return result;
	}

	public String getShortUrl() {
		return shortUrl;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	/**
	 * The first page of comments after queryRefreshNewsCommentList (result false when it failed).
	 */
	public ReturnCommentListDTO getReturnCommentsDTO() {
		return returnCommentsDTO;
	}

	/**
	 * Gets the article page from the server and keeps it in the file cache, where
	 * GetWebviewContentTask reads it once the news has been read.
	 */
	public String queryHtml(Activity activity) throws ContextDTO.UnInitiateException, IOException {
		String html = ContextDTO.getWebClient().request(getNewsUrlWithAdd(), "");
		// The cache file is keyed by the page address, so later reads by that address find it.
		// FileOutputStream truncates, so a new copy replaces any earlier one.
		FileOutputStream out = new FileOutputStream(FileCache.getInstance(activity).getFile(getNewsUrlWithAdd()));
		try {
			// Stored as UTF-8 bytes, so readers must decode with the same charset.
			out.write(html.getBytes("UTF-8"));
		} finally {
			// Closing in finally releases the file even when the write throws; the IOException
			// still reaches the caller.
			out.close();
		}
		return html;
	}

	/**
	 * Loads a page of this news' comments into getReturnCommentsDTO(), then runs callback on the
	 * main thread.
	 */
	public void queryRefreshNewsCommentList(Activity activity, final int pageIndex, final Runnable callback) {
		ConcurrenceExcutor.getInstance().appendTask(new BaseTask() {
			private ReturnCommentListDTO comments;

			@Override
			public void doTask() throws JHException {
				JsonObject params = new JsonObject();
				params.addProperty("newsId", newsId);
				params.addProperty("pageIndex", pageIndex);
				// Ten comments per page; pageIndex selects which page.
				params.addProperty("pageSize", 10);
				comments = GsonUtil.parseMessage(RequestUtil.request(HttpUtil.URL_QUERY_NEWS_COMMENTS_NEW, params),
						ReturnCommentListDTO.class);
			}

			@Override
			public void success() {
				// The parsed page is handed over here rather than in doTask, so returnCommentsDTO
				// changes only where the callback runs.
				returnCommentsDTO = comments;
				callback.run();
			}

			@Override
			public void fail(String errorMessage) {
				// On failure the previous page is dropped for an empty one with result false, so
				// callers see the failure rather than stale comments.
				returnCommentsDTO = new ReturnCommentListDTO();
				callback.run();
			}
		});
	}

	/**
	 * Asks the short link service for a short link of url; on success sets shortUrl and result.
	 * Runs callback on the main thread either way.
	 */
	public void queryShareURL(Activity activity, final Runnable callback, final String url) {
		ConcurrenceExcutor.getInstance().appendTask(new BaseTask() {
			private String link;

			@Override
			public void doTask() throws JHException {
				JsonObject params = new JsonObject();
				params.addProperty("url", url);
				// The reply is parsed as a ReturnNewsDTO only to read its shortUrl.
				link = GsonUtil.parseMessage(RequestUtil.request(HttpUtil.URL_NEWS_SHARE, params),
						ReturnNewsDTO.class).getShortUrl();
			}

			@Override
			public void success() {
				shortUrl = link;
				// result is set only here. fail() leaves both shortUrl and result as they were.
				result = true;
				callback.run();
			}

			@Override
			public void fail(String errorMessage) {
				callback.run();
			}
		});
	}
}
