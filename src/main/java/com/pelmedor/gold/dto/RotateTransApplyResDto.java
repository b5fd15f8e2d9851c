/*
 * Transfer reply: GoldTransferView shows the message and, on code 0, clears and refreshes.
 */
package com.pelmedor.gold.dto;

/**
 * 转赠结果，code为0表示成功
 */
public class RotateTransApplyResDto {
	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
