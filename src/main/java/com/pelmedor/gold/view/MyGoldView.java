/*
 * My-gold screen in a scroll view: user name, photo and gold count, with a link to the earn-gold
 * methods screen. excuteWebTask shows the name and photo from GoldMainActivity's static fields,
 * then starts the gold-count fetch; notifyViewData does the same. notifyGoldNumber alone refreshes
 * only the count. Both constructors share init, which requires a GoldMainActivity context.
 */
package com.pelmedor.gold.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.app.util.BaseTask;
import com.jh.common.image.ImageLoader;
import com.jh.exception.JHException;
import com.pelmedor.gold.EarnGoldMethodsActivity;
import com.pelmedor.gold.GoldMainActivity;
import com.pelmedor.gold.R;
import com.pelmedor.gold.dto.GoldSummaryDTO;
import com.pelmedor.gold.service.GoldService;

/**
 * 我的金币：用户名字、头像、金币数，以及赚金币入口
 */
public class MyGoldView extends ScrollView {
	private GoldMainActivity activity;
	private TextView tvName;
	private TextView tvGolds;
	private ImageView ivPhoto;

	public MyGoldView(Context context) {
		super(context);
		init(context);
	}

	public MyGoldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		activity = (GoldMainActivity) context;
		LayoutInflater.from(context).inflate(R.layout.my_gold_view, this);
		tvName = (TextView) findViewById(R.id.tv_user_name);
		tvGolds = (TextView) findViewById(R.id.tv_user_golds);
		ivPhoto = (ImageView) findViewById(R.id.iv_user_photo);
		findViewById(R.id.tv_earn_gold).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, EarnGoldMethodsActivity.class));
			}
		});
	}

	/**
	 * 显示用户名字、头像，并获取金币数
	 */
	public void excuteWebTask() {
		tvName.setText(GoldMainActivity.userName);
		ImageLoader.load(activity, ivPhoto, GoldMainActivity.photoUrl, R.drawable.gold_default_photo);
		notifyGoldNumber();
	}

	public void notifyViewData() {
		excuteWebTask();
	}

	/**
	 * 重新获取金币数
	 */
	public void notifyGoldNumber() {
		// The user id is read once before the task, so the request uses the id current at call
		// time.
		final String userId = GoldMainActivity.userId;
		activity.registerTask();
		activity.excuteTask(new BaseTask() {
			private GoldSummaryDTO summary;

			@Override
			public void doTask() throws JHException {
				summary = new GoldService().getGoldSummary(userId);
				// A null summary becomes an error, so success never formats a missing count; both
				// outcomes stop the spinner.
				if (summary == null) {
					throw new JHException();
				}
			}

			@Override
			public void success() {
				tvGolds.setText(String.valueOf(summary.getGold()));
				activity.stopAnimation();
			}

			@Override
			public void fail(String errorMessage) {
				activity.stopAnimation();
			}
		});
	}

	/**
	 * 回到顶部
	 */
	public void fromBack2Top() {
		// Scrolls the content back to its top-left corner.
		scrollTo(0, 0);
	}
}
