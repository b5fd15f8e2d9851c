/*
 * Generic server reply, returned when an account is added or a withdrawal is submitted.
 */
package com.pelmedor.gold.dto;

/**
 * 返回结果，code为0表示成功
 */
public class ReturnInfoDTO {
	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
