/*
 * Getter-only user record, filled from server replies or from the JSON that User keeps in
 * preferences.
 */
package com.jh.news.usercenter.model;

/**
 * 用户信息
 */
public class ReturnUserDTO {

	private String userId;
	private String userName;
	private String photo;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}


	public String getPhoto() {
		return photo;
	}
}
