package com.jh.common.messagecenter.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Replacement: shows a message as a notification (the app's icon) that opens the given screen
 * and goes away when tapped; a later one with the same id replaces it.
 */
public class MessageNotification {

	private static MessageNotification instance;

	public static synchronized MessageNotification getInstance() {
		if (instance == null) {
			instance = new MessageNotification();
		}
		return instance;
	}

	public void notifyMessageToActivity(Context context, String ticker, String title,
			String content, Intent intent, int id) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(context.getApplicationInfo().icon, ticker,
				System.currentTimeMillis());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, title, content, pendingIntent);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		manager.notify(id, notification);
	}
}
