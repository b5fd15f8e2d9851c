/*
 * User's gold total, which MyGoldView reads to fill its count.
 */
package com.pelmedor.gold.dto;

/**
 * 用户金币信息
 */
public class GoldSummaryDTO {
	private long gold;

	public long getGold() {
		return gold;
	}
}
