/*
 * Transfer request filled by GoldTransferView: the sender is the signed-in user, and the receiver
 * and gold count come from input.
 */
package com.pelmedor.gold.dto;

/**
 * 转赠申请
 */
public class RotateTransDto {
	private String ownerId;
	private String receiverId;
	private long gold;

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}
}
