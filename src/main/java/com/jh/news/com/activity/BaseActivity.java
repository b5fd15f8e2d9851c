/*
 * Base screen for the news client that adds toast helpers, a network check, plain activity
 * launching and the shared title bar with a return button.
 */
package com.jh.news.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.net.NetStatus;
import com.jh.news.R;

/**
 * 新闻客户端界面的基类：提示与网络检查
 */
public class BaseActivity extends com.jh.app.util.BaseActivity {

	/**
	 * Behaves the same as showToastShort; both use the short duration.
	 */
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void showToastShort(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 检查网络，无网络且showToast为true时提示
	 */
	public boolean checkNewWork(boolean showToast) {
		// The network state is returned whether or not a toast was shown, so passing false gives a
		// silent check.
		boolean hasNet = NetStatus.hasNet(this);
		if (!hasNet && showToast) {
			showToastShort(getString(R.string.network_error));
		}
		return hasNet;
	}

	public void show(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/**
	 * 标题栏（include_nav_return）：设置标题，返回按钮关闭界面
	 */
	protected void initNavTitle(int titleId) {
		((TextView) findViewById(R.id.include_nav_textview_title)).setText(titleId);
		// The layout must include the include_nav_return views, or the lookups return null and
		// these calls throw.
		findViewById(R.id.include_nav_button_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
