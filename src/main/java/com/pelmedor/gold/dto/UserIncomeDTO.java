/*
 * One ranking entry pairing a user name with a whole-number income.
 */
package com.pelmedor.gold.dto;

/**
 * 用户收益
 */
public class UserIncomeDTO {
	private String userName;
	private long income;

	public String getUserName() {
		return userName;
	}

	public long getIncome() {
		return income;
	}
}
