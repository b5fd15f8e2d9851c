package com.pelmedor.gold.dto;

/**
 * 提现申请
 */
public class WithdrawDTO {
	private String ownerId;
	private String acntNumber;
	private long gold;
	private String pwd;
}
