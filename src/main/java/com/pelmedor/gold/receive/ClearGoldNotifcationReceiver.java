/*
 * Broadcast receiver that ignores what the intent carries and, on every broadcast, cancels
 * notifications through the shared gold message handler.
 */
package com.pelmedor.gold.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmedor.gold.message.GoldMessageHandler;

/**
 * 登录或退出时清除金币通知
 */
public class ClearGoldNotifcationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		GoldMessageHandler.getGoldMesHandler().cancelNotification();
	}
}
