/*
 * Request body carrying the owner id whose balance is wanted.
 */
package com.pelmedor.gold.dto;

/**
 * 获取余额、单价的请求
 */
public class BalanceAndRateDto {
	private String ownerId;

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
}
