/*
 * Holds the fields of a pushed app message; it has only getters, so its fields are filled by code
 * that sets them directly, such as a JSON mapper.
 */
package com.jh.news.com.message;

/**
 * 消息中心推送的应用消息内容, appType: 1新闻 2部门更新 3爆料回复
 */
public class AppMessage {
	private int appType;
	private String bizId;
	private String partId;
	private String partName;
	private String title;
	private boolean isShow;

	public int getAppType() {
		return appType;
	}

	public String getBizId() {
		return bizId;
	}

	public String getPartId() {
		return partId;
	}

	public String getPartName() {
		return partName;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The getter keeps the doubled Is of the field name.
	 */
	public boolean isIsShow() {
		return isShow;
	}
}
