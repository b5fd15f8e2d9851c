/*
 * Unlike the library, this stub handles no touch: the content can't be dragged, so only showMenu
 * and showContent move it, and the stored touch mode and shadow are never read, so no shadow is
 * drawn.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Replacement: a menu behind the content. Showing the menu slides the content aside by the
 * behind width; showing the content slides it back over the menu. Mode, touch mode and shadow
 * are kept as settings.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private FrameLayout behind;
	private FrameLayout above;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int shadowDrawable;
	private int shadowWidthRes;
	private int behindWidth;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		behind.setVisibility(View.INVISIBLE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		above = new FrameLayout(context);
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMode(int mode) {
		this.mode = mode;
		setBehindWidth(behindWidth);
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = resId;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidthRes = resId;
	}

	public void setBehindWidth(int width) {
		behindWidth = width;
		LayoutParams params = new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT);
		behind.setLayoutParams(params);
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu(boolean animate) {
		menuShowing = true;
		behind.setVisibility(View.VISIBLE);
		slideTo(mode == RIGHT ? -behindWidth : behindWidth, animate);
	}

	public void showContent() {
		showContent(true);
	}

	public void showContent(boolean animate) {
		menuShowing = false;
		behind.setVisibility(View.INVISIBLE);
		slideTo(0, animate);
	}

	private void slideTo(float x, boolean animate) {
		above.animate().cancel();
		if (animate)
			above.animate().translationX(x).setDuration(250);
		else
			above.setTranslationX(x);
	}
}
