package com.jh.common.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;

import java.util.UUID;

/**
 * Stand-in: the maker's sign-in service. Keeps the id of the signed-in account; a guest has an id
 * made once for this install. Signing in or out sends the local broadcast com.jh.login.broadcast
 * and the broadcast Login_save_userinfo.
 */
public class ILoginService {

	private static ILoginService instance;

	public static synchronized ILoginService getIntance() {
		if (instance == null) {
			instance = new ILoginService();
		}
		return instance;
	}

	private SharedPreferences preferences() {
		return AppSystem.getInstance().getContext().getSharedPreferences("jh_login",
				Context.MODE_PRIVATE);
	}

	public boolean isUserLogin() {
		return !TextUtils.isEmpty(preferences().getString("userId", null));
	}

	/**
	 * The signed-in account's id, else the guest id.
	 */
	public synchronized String getLoginUserId() {
		SharedPreferences preferences = preferences();
		String userId = preferences.getString("userId", null);
		if (!TextUtils.isEmpty(userId)) {
			return userId;
		}
		String guestId = preferences.getString("guestId", null);
		if (guestId == null) {
			guestId = UUID.randomUUID().toString();
			preferences.edit().putString("guestId", guestId).commit();
		}
		return guestId;
	}

	public void login(Context context, String userId) {
		preferences().edit().putString("userId", userId).commit();
		notifyLoginChanged(context);
	}

	public void logout(Context context) {
		preferences().edit().remove("userId").commit();
		notifyLoginChanged(context);
	}

	private void notifyLoginChanged(Context context) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(
				new Intent("com.jh.login.broadcast"));
		context.sendBroadcast(new Intent("Login_save_userinfo"));
	}
}
