/*
 * Callback invoked when the login prompt's ok button is tapped.
 */
package com.pelmedor.gold.hey;

/**
 * 点击登录提示框的回调
 */
public interface IClickHeyDialogCallBack {
	void gotoLoginTask();
}
