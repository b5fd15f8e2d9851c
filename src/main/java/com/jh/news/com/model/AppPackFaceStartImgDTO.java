/*
 * Read-only holder for an app package's skin style code and start page image address.
 */
package com.jh.news.com.model;

/**
 * 应用包的皮肤样式和启动图
 */
public class AppPackFaceStartImgDTO {
	private short faceStyle;
	private String startPageUrl;

	public short getFaceStyle() {
		return faceStyle;
	}

	public String getStartPageUrl() {
		return startPageUrl;
	}
}
