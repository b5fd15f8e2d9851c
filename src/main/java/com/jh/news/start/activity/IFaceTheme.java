/*
 * One-method listener that receives the id of the newly chosen face.
 */
package com.jh.news.start.activity;

/**
 * 皮肤变化回调
 */
public interface IFaceTheme {
	void faceChange(int faceId);
}
