/*
 * Balance as a whole number and a unit price as a decimal.
 */
package com.pelmedor.gold.dto;

/**
 * 余额、单价
 */
public class BalanceAndRate {
	private long balance;
	private double rate;

	public long getBalance() {
		return balance;
	}

	public double getRate() {
		return rate;
	}
}
