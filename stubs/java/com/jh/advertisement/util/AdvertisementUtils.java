package com.jh.advertisement.util;

import android.content.Context;
import android.view.View;

/**
 * Replacement: screen size and whether a view is on screen.
 */
public class AdvertisementUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Whether the view is shown with its top left on the screen, above a bottom bar of the given
	 * height.
	 */
	public static boolean isViewInScreen(View view, int bottomHeight) {
		if (!view.isShown())
			return false;
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		Context context = view.getContext();
		return location[0] >= 0 && location[0] <= getScreenWidth(context)
				&& location[1] >= 0 && location[1] <= getScreenHeight(context) - bottomHeight;
	}
}
