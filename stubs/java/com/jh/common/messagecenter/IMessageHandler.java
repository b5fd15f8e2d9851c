package com.jh.common.messagecenter;

/**
 * Stand-in: what MessageClient hands each push message to, on the main thread.
 */
public interface IMessageHandler {

	void handleMessage(JHMessage message);
}
