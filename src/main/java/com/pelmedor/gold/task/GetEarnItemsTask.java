/*
 * Fetches this app's earn-gold methods from the gold server and hands them to a callback. doTask
 * posts the app id as JSON to the GetEarnMethods endpoint under the GoldAddress base and parses
 * the reply into a GoldTuple held in a field. success passes that field on, and fail reports a
 * failure with no detail. The callback is optional.
 */
package com.pelmedor.gold.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.util.GsonUtil;
import com.pelmedor.gold.controller.IGetEarnItemsCallBack;
import com.pelmedor.gold.dto.GoldTuple;

import java.util.HashMap;

/**
 * 从服务器获取本应用的赚金币方法
 */
public class GetEarnItemsTask extends BaseTask {
	private IGetEarnItemsCallBack callBack;
	private GoldTuple tuple;

	public GetEarnItemsTask(Context context) {
	}

	public void setCallBack(IGetEarnItemsCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public void doTask() throws JHException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("appId", AppSystem.getInstance().getAppId());
		try {
			String result = ContextDTO.getWebClient().request(AddressConfig.getInstance().getAddress("GoldAddress")
					+ "Pelmedor.AMP.FSP.SV.GoldCenterSV.svc/GetEarnMethods", GsonUtil.toJson(map));
			tuple = GsonUtil.parseMessage(result, GoldTuple.class);
		} catch (ContextDTO.UnInitiateException e) {
			throw new JHException(e.getMessage());
		}
	}

	@Override
	public void success() {
		if (callBack != null) {
			callBack.initItemsData(tuple);
		}
	}

	@Override
	public void fail(String errorMessage) {
		if (callBack != null) {
			callBack.getItemsFail();
		}
	}
}
