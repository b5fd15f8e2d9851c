/*
 * Shows a view and spins it with loading_anim. stopAnimation clears the animation and hides the
 * view with GONE, so it takes no layout space.
 */
package com.pelmedor.gold.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.pelmedor.gold.R;

/**
 * 显示并转动加载图
 */
public class AnimationUtil {
	private Context context;
	private View view;

	public AnimationUtil(Context context, View view) {
		this.context = context;
		this.view = view;
	}

	public void startAnimation() {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_anim));
	}

	public void stopAnimation() {
		view.clearAnimation();
		view.setVisibility(View.GONE);
	}
}
