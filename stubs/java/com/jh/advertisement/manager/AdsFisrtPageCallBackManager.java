package com.jh.advertisement.manager;

/**
 * Stand-in: keeps the callback for the start page's ad; no ad is loaded, so it is never called.
 */
public class AdsFisrtPageCallBackManager {

	private static final AdsFisrtPageCallBackManager instance = new AdsFisrtPageCallBackManager();
	private IAdsFisrtPageCallBack callBack;

	public static AdsFisrtPageCallBackManager getInstance() {
		return instance;
	}

	public void setCurrentActivity(IAdsFisrtPageCallBack callBack) {
		this.callBack = callBack;
	}
}
