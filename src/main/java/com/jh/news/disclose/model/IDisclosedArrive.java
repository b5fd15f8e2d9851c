/*
 * Callback fired when a new disclosure reply arrives, given a content string.
 */
package com.jh.news.disclose.model;

/**
 * 爆料有新回复的回调
 */
public interface IDisclosedArrive {
	void hasNewDisclosed(String content);
}
