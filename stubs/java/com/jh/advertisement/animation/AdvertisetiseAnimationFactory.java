package com.jh.advertisement.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Replacement: builds the animations of the ad views.
 */
public class AdvertisetiseAnimationFactory {

	/**
	 * A move from (fromX, fromY) to (toX, toY) in pixels over duration ms, begun after startOffset
	 * ms, staying at its end.
	 */
	public static Animation createTranslateAnimation(long duration, float fromX, float toX,
			float fromY, float toY, long startOffset) {
		TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
		animation.setDuration(duration);
		animation.setStartOffset(startOffset);
		animation.setFillAfter(true);
		return animation;
	}
}
