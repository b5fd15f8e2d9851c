/*
 * Routes message-center messages by code. An empty code or this app's id goes to the subclass's
 * business handler, and any other code goes, with its content, to one shared static gold handler.
 */
package com.pelmedor.gold.message;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.messagecenter.IMessageHandler;
import com.jh.common.messagecenter.JHMessage;

/**
 * 消息中心的处理者：本应用的业务消息（编码为本应用的id）交给handleBusinessMessage，其他编码的是金币消息
 */
public abstract class GoldMessageHandler implements IMessageHandler {
	/**
	 * Shared static instance; the clear-notification receiver reaches this same object through
	 * getGoldMesHandler.
	 */
	private static DefaultGoldMesHandler goldMesHandler = new DefaultGoldMesHandler();

	public static DefaultGoldMesHandler getGoldMesHandler() {
		return goldMesHandler;
	}

	@Override
	public void handleMessage(JHMessage message) {
		String code = message.getCode();
		if (TextUtils.isEmpty(code) || code.equals(AppSystem.getInstance().getAppId())) {
			handleBusinessMessage(message);
		} else {
			goldMesHandler.handleMessage(code, message.getContent());
		}
	}

	public abstract void handleBusinessMessage(JHMessage message);
}
