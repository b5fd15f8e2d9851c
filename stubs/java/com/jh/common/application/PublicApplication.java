package com.jh.common.application;

import android.app.Application;

/**
 * Replacement: the application base of the maker's library. The app supplies the user info and
 * what happens when one of its top screens is left.
 */
public abstract class PublicApplication extends Application {

	/** Hands the signed-in user's info to the callback. */
	public abstract void getUserInfo(IUserInfo callback);

	/** Called when a top screen of the app is closed. */
	public void notifyActivityCancel() {
	}
}
