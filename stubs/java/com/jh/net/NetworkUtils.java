package com.jh.net;

import android.content.Context;

/**
 * Replacement: whether the device has a connected network.
 */
public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		return NetStatus.hasNet(context);
	}
}
