/*
 * Result of a password change: a numeric code plus a message.
 */
package com.pelmedor.gold.dto;

/**
 * 修改交易密码结果
 */
public class ChangePasswordDto {
	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
