/*
 * Ledger page request: owner id, zero-based start offset into the entries, and how many entries to
 * return.
 */
package com.pelmedor.gold.dto;

/**
 * 金币账目请求
 */
public class GoldAcountReqDto {
	private String ownerId;
	private int fromIndex;
	private int count;

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setFromIndex(int fromIndex) {
		this.fromIndex = fromIndex;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
