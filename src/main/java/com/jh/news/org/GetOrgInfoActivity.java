/*
 * Shows one screen of organisation details. onCreate sets the layout and title, then runs a task
 * that posts the default paper id to the org-info service. On success the five text views are
 * filled from the reply. On failure a short network-error toast appears.
 */
package com.jh.news.org;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseActivityTask;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.com.utils.RequestUtil;
import com.jh.util.GsonUtil;

/**
 * 默认报纸所属机构的信息
 */
public class GetOrgInfoActivity extends BaseActivity {

	public static final String URL_GET_ORG_INFO = HttpUtil.URL_BASE
			+ "/Pelmedor.AMP.News.SV.PaperQuerySV.svc/IPaperQuery/GetOrgInfo";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orginfo);
		initNavTitle(R.string.orginfo);
		excuteTask(new BaseActivityTask(this, getString(R.string.is_loading)) {
			private OrgInfoDTO org;

			@Override
			public void doTask() throws JHException {
				JsonObject params = new JsonObject();
				params.addProperty("paperId", NewsApplication.getDefaultNewsId());
				org = GsonUtil.parseMessage(RequestUtil.request(URL_GET_ORG_INFO, params), OrgInfoDTO.class);
				// A null parse result is routed to fail, so success can read org's fields without
				// checking for null.
				setSuccessFlag(org != null);
			}

			@Override
			public void success() {
				super.success();
				setText(R.id.org_name, org.getOrgName());
				setText(R.id.org_description, org.getDescription());
				setText(R.id.org_address, org.getAddress());
				setText(R.id.org_phone, org.getPhone());
				setText(R.id.org_url, org.getUrl());
			}

			@Override
			public void fail(String errorMessage) {
				super.fail(errorMessage);
				showToastShort(getString(R.string.network_error));
			}
		});
	}

	/**
	 * Assumes the id names a TextView in the orginfo layout. An id missing from that layout makes
	 * findViewById return null and the call throw.
	 */
	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}
}
