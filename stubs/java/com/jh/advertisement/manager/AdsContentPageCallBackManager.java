package com.jh.advertisement.manager;

/**
 * Stand-in: keeps the callback for an article page's ads; no ad is loaded, so it is never called.
 */
public class AdsContentPageCallBackManager {

	private static final AdsContentPageCallBackManager instance = new AdsContentPageCallBackManager();
	private IAdsContentPageCallBack callBack;

	public static AdsContentPageCallBackManager getInstance() {
		return instance;
	}

	public void setCurrentActivity(IAdsContentPageCallBack callBack) {
		this.callBack = callBack;
	}
}
