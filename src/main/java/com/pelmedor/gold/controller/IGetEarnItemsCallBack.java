/*
 * Callback that receives the fetched earn-gold method list, or a failure.
 */
package com.pelmedor.gold.controller;

import com.pelmedor.gold.dto.GoldTuple;

/**
 * 获取赚金币方法的回调
 */
public interface IGetEarnItemsCallBack {
	void initItemsData(GoldTuple dto);

	void getItemsFail();
}
