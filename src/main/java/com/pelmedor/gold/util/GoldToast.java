/*
 * Process-wide toast showing how much gold was gained. getInstance creates one holder on first
 * use, setGoldNum stores the amount and returns the holder for chaining, and show inflates a fresh
 * view and toast on each call.
 */
package com.pelmedor.gold.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmedor.gold.R;

/**
 * 得到金币时弹出的提示
 */
public class GoldToast {
	private static GoldToast instance;
	private Context context;
	private int goldNum;

	private GoldToast(Context context) {
		// Keeps the application context, so the holder does not retain the first caller's screen.
		this.context = context.getApplicationContext();
	}

	public static GoldToast getInstance(Context context) {
		if (instance == null) {
			instance = new GoldToast(context);
		}
		return instance;
	}

	public GoldToast setGoldNum(int goldNum) {
		this.goldNum = goldNum;
		return this;
	}

	public void show() {
		View view = LayoutInflater.from(context).inflate(R.layout.ads_gold_toast, null);
		((TextView) view.findViewById(R.id.tv_obtain_gold)).setText(context.getString(R.string.obtain_gold, goldNum));
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
