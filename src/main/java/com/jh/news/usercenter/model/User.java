/*
 * Holds the current user's profile and moves it between the server, a private preferences file
 * stored as JSON, and the screens. Login state is not kept here; it is asked of the login service
 * on each call. queryData and updateUserName both go through request. request posts the user id,
 * plus the new name when one is given, in a background task. It then replaces the profile with the
 * reply, saves it and runs the callback.
 */
package com.jh.news.usercenter.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.exception.JHException;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.RequestUtil;
import com.jh.util.GsonUtil;

/**
 * 当前用户：登录状态来自登录服务，用户信息保存在本地并可从服务器刷新
 */
public class User {

	private static final String PREFERENCES = "news_user";
	private static final String KEY_USER = "user";

	/**
	 * Starts as an empty DTO, so screens can read it before any load has finished.
	 */
	private ReturnUserDTO returnUserDTO = new ReturnUserDTO();

	public ReturnUserDTO getReturnUserDTO() {
		return returnUserDTO;
	}

	public static boolean isLogined() {
		return ILoginService.getIntance().isUserLogin();
	}

	/**
	 * 打开登录界面，登录结果回到 requestCode 1005
	 */
	public static void login(Activity activity) {
		activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1005);
	}

	/**
	 * 账号管理（切换或注销账号）
	 */
	public static void accountManage(Activity activity) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}

	public static User getUserPreferences(Context context) {
		User user = new User();
		String json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_USER, null);
		// With nothing saved yet, the user keeps its empty DTO instead of getting a null one.
		if (json != null) {
			user.returnUserDTO = GsonUtil.parseMessage(json, ReturnUserDTO.class);
		}
		return user;
	}

	public void setUserPreferences(Context context) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString(KEY_USER, GsonUtil.format(returnUserDTO)).commit();
	}

	/**
	 * 从服务器获取当前登录用户的信息并保存，完成后（无论成败）在主线程执行callback
	 */
	public void queryData(final Context context, final Runnable callback) {
		request(context, HttpUtil.URL_QUERY_APPUSER_INFO, null, callback);
	}

	/**
	 * 修改用户名，完成后在主线程执行callback
	 */
	public void updateUserName(final Context context, String userName, final Runnable callback) {
		request(context, HttpUtil.URL_UPDATE_USER_INFO, userName, callback);
	}

	private void request(final Context context, final String url, final String userName,
			final Runnable callback) {
		ConcurrenceExcutor.getInstance().appendTask(new BaseTask() {
			@Override
			public void doTask() throws JHException {
				JsonObject params = new JsonObject();
				params.addProperty("userId", ContextDTO.getUserId());
				if (userName != null) {
					params.addProperty("userName", userName);
				}
				// The whole profile is replaced by the reply before it is saved. A field missing
				// from the reply is therefore cleared both in memory and in preferences.
				returnUserDTO = GsonUtil.parseMessage(RequestUtil.request(url, params), ReturnUserDTO.class);
				setUserPreferences(context);
			}

			@Override
			public void success() {
				callback.run();
			}

			@Override
			public void fail(String errorMessage) {
				callback.run();
			}
		});
	}
}
