/*
 * Callback reporting a clicked earn-gold item's link, name and app code.
 */
package com.pelmedor.gold.controller;

/**
 * 点击赚金币方法的回调
 */
public interface IClickEarnItemCallBack {
	void doClickTask(String hrefUrl, String webName, String code);
}
