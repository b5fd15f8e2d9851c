/*
 * Lets the user pick one of three image-loading modes. Each mode is stored as its own 0/1 setting
 * in UserSettingHelper, and the check marks are redrawn from those stored values.
 */
package com.jh.news.more.activity;

import android.os.Bundle;
import android.view.View;

import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.usercenter.model.UserSettingHelper;

/**
 * 图片下载管理：总是加载、仅Wi-Fi下加载或从不加载新闻图片
 */
public class PhotoLoadManagerActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoloadsetting);
		initNavTitle(R.string.photo_load_manage);
		findViewById(R.id.alwaysimage_rl).setOnClickListener(this);
		findViewById(R.id.onlywifiimage_rl).setOnClickListener(this);
		findViewById(R.id.alwaysnoimage_rl).setOnClickListener(this);
		// Shows the stored choice as soon as the screen opens.
		showChecks();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Each tap writes all three settings: 1 for the tapped row and 0 for the other two. This
		// leaves only one mode set to 1.
		UserSettingHelper.setLoadPicWhenReadNews_always(this, id == R.id.alwaysimage_rl ? 1 : 0);
		UserSettingHelper.setLoadImageType_onlywifi(this, id == R.id.onlywifiimage_rl ? 1 : 0);
		UserSettingHelper.setLoadImageType_noAlways(this, id == R.id.alwaysnoimage_rl ? 1 : 0);
		// The marks are re-read from the stored settings, so they show what was actually saved.
		showChecks();
	}

	private void showChecks() {
		findViewById(R.id.alwaysimage).setVisibility(
				UserSettingHelper.getLoadPicWhenReadNews_always(this) == 1 ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.onlywifiimage).setVisibility(
				UserSettingHelper.getLoadImageType_onlywifi(this) == 1 ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.alwaysnoimage).setVisibility(
				UserSettingHelper.getLoadImageType_noAlways(this) == 1 ? View.VISIBLE : View.INVISIBLE);
	}
}
