/*
 * Runs the ad request in doTask and stores the result in the shared ADsArrangementManager, which
 * turns null into an empty list. success and fail then tell the ITurnADsLoad, if one was set.
 */
package com.jh.news.v4.ads;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;
import com.jh.news.v4.HttpRequestUtil;

/**
 * Fetches ADNum carousel ads from the ad server into ADsArrangementManager.
 */
public class LoadADsTask extends BaseTask {

	private int ADNum;
	private ITurnADsLoad turnADsLoad;

	public LoadADsTask(int ADNum) {
		this.ADNum = ADNum;
	}

	public void setTurnADsLoad(ITurnADsLoad turnADsLoad) {
		this.turnADsLoad = turnADsLoad;
	}

	@Override
	public void doTask() throws JHException {
		try {
			ADsArrangementManager.getInstance().setPartTurnADs(HttpRequestUtil.getTurnADs(ADNum));
		} catch (Exception e) {
			throw new JHException(e.getMessage());
		}
	}

	@Override
	public void success() {
		if (turnADsLoad != null) {
			turnADsLoad.LoadADsSuccess();
		}
	}

	@Override
	public void fail(String errorMessage) {
		if (turnADsLoad != null) {
			turnADsLoad.LoadADsFailed();
		}
	}
}
