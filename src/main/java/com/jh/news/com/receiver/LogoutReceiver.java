/*
 * On any broadcast it receives, replaces the app's current user with a User freshly loaded from
 * preferences and clears the new disclosure reply flag.
 */
package com.jh.news.com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jh.news.com.utils.NewsApplication;
import com.jh.news.usercenter.model.User;
import com.jh.news.usercenter.model.UserSettingHelper;

/**
 * 登录或注销后, 本地保存的用户信息和爆料新回复标记属于之前的账号, 清除它们
 */
public class LogoutReceiver extends BroadcastReceiver {
	private Context context;

	public LogoutReceiver(Context context) {
		// This context, not the one passed to onReceive, is used for every read and write.
		this.context = context;
	}

	@Override
	public void onReceive(Context c, Intent intent) {
		User user = new User();
		user.setUserPreferences(context);
		NewsApplication.setUser(user);
		UserSettingHelper.setHasNewDiscloseMessage(context, false);
	}
}
