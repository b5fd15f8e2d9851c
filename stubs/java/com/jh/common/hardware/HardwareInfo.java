package com.jh.common.hardware;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Replacement: the screen size in pixels.
 */
public class HardwareInfo {

	private DisplayMetrics metrics;

	public HardwareInfo(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	public int getScreenWidth() {
		return metrics.widthPixels;
	}

	public int getScreenHeight() {
		return metrics.heightPixels;
	}
}
