/*
 * Runs a paged news search over HTTP and passes the parsed list to an IAddResult listener. doTask
 * builds a QueryNewsSpecilDTO from the search text, a page size of 20, the caller's page index and
 * the default news id. It serialises that with Gson, posts it to URL_SEARCH_NEWS_SPECIL and parses
 * the reply into returnPartListDTO. success then forwards that list; fail forwards the error
 * message and hides the host activity's loading indicator.
 */
package com.jh.news.praise.controller;

import android.content.Context;

import com.jh.app.util.BaseActivity;
import com.jh.app.util.BaseActivityTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.favor.controller.IAddResult;
import com.jh.news.news.model.QueryNewsSpecilDTO;
import com.jh.news.news.model.ReturnNewsListDTO;
import com.jh.util.GsonUtil;

public class NewsSearchTask extends BaseActivityTask {
	private IAddResult iAddResult;
	private Context mContext;
	private ReturnNewsListDTO returnPartListDTO;
	private int countPageIndex;
	private String srarchContent;
	public NewsSearchTask(Context context,String srarchContent,
			IAddResult iAddResult,int countPageIndex) {
		super((BaseActivity) context, null);
		this.iAddResult = iAddResult;
		this.mContext = context;
		this.srarchContent = srarchContent;
		this.countPageIndex = countPageIndex;
	}

	@Override
	public void doTask() throws JHException {
		try {
			JHHttpClient jhHttpClient = ContextDTO.getWebClient();
			String paramsText = null;
			// countPageIndex is passed through unchanged, so the caller chooses which page of 20
			// results is requested.
			QueryNewsSpecilDTO searchDTO = new QueryNewsSpecilDTO(srarchContent , 20,
					countPageIndex,NewsApplication.getDefaultNewsId());
			paramsText = GsonUtil.format(searchDTO);

			String result = jhHttpClient.request(HttpUtil.URL_SEARCH_NEWS_SPECIL,
					paramsText);
			// A null reply becomes a JHException instead of being handed to the parser.
			if (result == null) {
				throw new JHException("no search result");
			}

			returnPartListDTO = GsonUtil.parseMessage(result,
					ReturnNewsListDTO.class);


		} catch (ContextDTO.UnInitiateException e) {

			throw new JHException("search error");
		}
	}

	public void fail(String errorMessage) {
		if (iAddResult != null) {

			iAddResult.fail(errorMessage);
		}
		((BaseActivity) mContext).hideLoading();
	}

	public void success() {
		super.success();

		if (iAddResult != null) {
			iAddResult.success(returnPartListDTO);
		}
	}
}
