package com.jh.common.share.webservice;

import android.content.Context;

/**
 * Stand-in: fetched the app ids the maker's share platforms need. ShareView shares through the
 * apps that take ACTION_SEND, which need none, so there is nothing to fetch.
 */
public class ShareAppIdServiceFromServer {

	public static void getShareAppId(Context context) {
	}
}
