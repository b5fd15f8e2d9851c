/*
 * Loads the HTML body of one news item in the background and hands it to an IAddResult listener.
 * doTask reads a cached file when that file exists and the item's status is 4, and otherwise
 * fetches the HTML through dto.queryHtml. success then delivers the stored htmlContent, while fail
 * reports the dto and hides the host's loading indicator. The context is cast to BaseActivity and
 * to Activity, so it must be both.
 */
package com.jh.news.praise.controller;

import android.app.Activity;
import android.content.Context;

import com.jh.app.util.BaseActivity;
import com.jh.app.util.BaseActivityTask;
import com.jh.common.cache.FileCache;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.favor.controller.IAddResult;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.persistence.file.FileUtil;

import java.io.File;

public class GetWebviewContentTask extends BaseActivityTask {

	private Context mContext;
	private ReturnNewsDTO dto;
	private IAddResult iAddResult;
	private String htmlContent;
	private String fromWhere;
	public GetWebviewContentTask(Context context,
								 ReturnNewsDTO dto,String fromWhere,IAddResult iAddResult) {
		super((BaseActivity) context, null);
		this.iAddResult = iAddResult;
		this.dto = dto;
		this.mContext = context;
		this.fromWhere = fromWhere;
	}

	@Override
	public void doTask() throws JHException {

		try {
			File file = FileCache.getInstance(mContext.getApplicationContext()).getFile(dto.getNewsUrlWithAdd());
			// When fromWhere is "from_fav", the cache lookup is replaced by a file named by the
			// not_esist string resource, so the cached copy is read only if that path exists.
			if("from_fav".equals(fromWhere)){
				file = new File(mContext.getString(R.string.not_esist));
			}
			if (file.exists()&&dto.getStatus()==4) {
				htmlContent =FileUtil.file2String(file);
			} else {

				htmlContent = dto.queryHtml((Activity)mContext);
			}
		} catch (Exception e) {

			// Any exception here, including a failed cast or file read, is printed and rethrown as
			// a bare JHException.
			e.printStackTrace();
			throw new JHException();
		}
	}

	public void fail(String errorMessage) {
		if (iAddResult != null) {

			iAddResult.fail(dto);
		}
		((BaseActivity) mContext).hideLoading();
	}

	public void success() {
		super.success();



		if (iAddResult != null) {

			iAddResult.success(htmlContent);
		}
	}
}
