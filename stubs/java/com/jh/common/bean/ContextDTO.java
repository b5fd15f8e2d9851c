package com.jh.common.bean;

import android.util.Base64;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement: the request context of the app: the shared web client and the ids of the user
 * signed in with ILoginService.
 */
public class ContextDTO {

	private static final JHHttpClient webClient = new JHHttpClient();

	/**
	 * Thrown before the application has set its context in AppSystem.
	 */
	public static class UnInitiateException extends Exception {
		public UnInitiateException(String message) {
			super(message);
		}
	}

	public static JHHttpClient getWebClient() throws UnInitiateException {
		if (AppSystem.getInstance().getContext() == null)
			throw new UnInitiateException("application context not set");
		return webClient;
	}

	public static String getUserId() {
		return ILoginService.getIntance().getLoginUserId();
	}

	public static String getCurrentUserId() {
		return ILoginService.getIntance().getLoginUserId();
	}

	/**
	 * The app id and user id as Base64 of their JSON, for the ApplicationContext header.
	 */
	public static String getEncodedString() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("appId", AppSystem.getInstance().getAppId());
		map.put("userId", getUserId());
		return Base64.encodeToString(GsonUtil.toJson(map).getBytes(), Base64.NO_WRAP);
	}
}
