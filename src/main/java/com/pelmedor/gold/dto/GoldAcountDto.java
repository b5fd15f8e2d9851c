/*
 * One ledger row as the account list shows it: trade time, remark and a signed gold count.
 */
package com.pelmedor.gold.dto;

/**
 * 一条金币账目，gold为负表示支出
 */
public class GoldAcountDto {
	private String tradeTime;
	private String remark;
	private long gold;

	public String getTradeTime() {
		return tradeTime;
	}

	public String getRemark() {
		return remark;
	}

	public long getGold() {
		return gold;
	}
}
