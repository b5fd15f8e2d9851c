package com.jh.advertisement.manager;

/**
 * Stand-in: keeps the callback for ad reports; no ad is loaded, so it is never called.
 */
public class AdsSubmitResultCallBackManager {

	private static final AdsSubmitResultCallBackManager instance = new AdsSubmitResultCallBackManager();
	private IAdsSubmitCallBack callBack;

	public static AdsSubmitResultCallBackManager getInstance() {
		return instance;
	}

	public void setCurrentActivity(IAdsSubmitCallBack callBack) {
		this.callBack = callBack;
	}
}
