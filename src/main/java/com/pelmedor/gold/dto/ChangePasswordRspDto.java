package com.pelmedor.gold.dto;

/**
 * 修改交易密码请求
 */
public class ChangePasswordRspDto {
	private String ownerId;
	private String oldPwd;
	private String newPwd;
}
