/*
 * Holds a search input box that is handed in through setEditText.
 */
package com.jh.news.more.activity;

import android.widget.EditText;

import com.jh.news.com.activity.BaseActivity;

/**
 * 带搜索输入框的界面
 */
public class SearchEditTextActivity extends BaseActivity {

	private EditText editText;

	/**
	 * 设置搜索输入框
	 */
	public void setEditText(EditText editText) {
		this.editText = editText;
	}
}
