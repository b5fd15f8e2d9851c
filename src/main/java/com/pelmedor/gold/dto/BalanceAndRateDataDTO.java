/*
 * Response wrapper holding one balance-and-rate object under data.
 */
package com.pelmedor.gold.dto;

public class BalanceAndRateDataDTO {
	private BalanceAndRate data;

	public BalanceAndRate getData() {
		return data;
	}
}
