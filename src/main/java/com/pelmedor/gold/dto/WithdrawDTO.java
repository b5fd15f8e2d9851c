/*
 * Withdrawal request: owner, target account number, gold amount and trade password. It is passed
 * to submitTransApply, which returns a ReturnInfoDTO.
 */
package com.pelmedor.gold.dto;

/**
 * 提现申请
 */
public class WithdrawDTO {
	private String ownerId;
	private String acntNumber;
	private long gold;
	private String pwd;

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setAcntNumber(String acntNumber) {
		this.acntNumber = acntNumber;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
