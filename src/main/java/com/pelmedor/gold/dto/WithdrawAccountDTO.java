/*
 * Withdrawal account as returned in lists: bank, account number and holder name, exposed only
 * through getters.
 */
package com.pelmedor.gold.dto;

/**
 * 提现帐号
 */
public class WithdrawAccountDTO {
	private String bank;
	private String acntNumber;
	private String acntName;

	public String getBank() {
		return bank;
	}

	public String getAcntNumber() {
		return acntNumber;
	}

	public String getAcntName() {
		return acntName;
	}
}
