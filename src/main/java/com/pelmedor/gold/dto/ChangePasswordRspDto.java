/*
 * Request carrying the owner id together with the old and new trade passwords for a password
 * change.
 */
package com.pelmedor.gold.dto;

/**
 * 修改交易密码请求
 */
public class ChangePasswordRspDto {
	private String ownerId;
	private String oldPwd;
	private String newPwd;

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
}
