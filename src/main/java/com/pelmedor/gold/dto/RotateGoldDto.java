/*
 * One top-up choice pairing a money amount with its gold.
 */
package com.pelmedor.gold.dto;

/**
 * 充值选项
 */
public class RotateGoldDto {
	private int money;
	private long gold;

	public int getMoney() {
		return money;
	}

	public long getGold() {
		return gold;
	}
}
