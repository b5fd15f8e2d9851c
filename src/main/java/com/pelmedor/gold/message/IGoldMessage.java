/*
 * Handles a gold message given its app code and content text.
 */
package com.pelmedor.gold.message;

/**
 * 金币消息处理
 */
public interface IGoldMessage {
	void handleMessage(String code, String content);
}
