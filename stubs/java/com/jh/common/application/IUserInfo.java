package com.jh.common.application;

/**
 * Replacement: receives the signed-in user's info.
 */
public interface IUserInfo {

	void userInfo(String userId, String userName, String photo);
}
