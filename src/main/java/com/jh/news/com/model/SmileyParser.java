/*
 * Replaces emoticon codes in text with inline images. The lazily created singleton reads each code
 * from string resources, maps it to its drawable, and joins all codes into one alternation regex.
 * replace scans the text with that regex and covers each match with an ImageSpan.
 */
package com.jh.news.com.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.jh.common.app.application.AppSystem;
import com.jh.news.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字中的表情代码换成表情图片
 */
public class SmileyParser {

	/**
	 * Parallel arrays: the code at index i pairs with the icon at index i, so both need the same
	 * length and order.
	 */
	private static final int[] SMILEY_TEXTS = { R.string.expression_kaixin,
			R.string.expression_daku, R.string.expression_zan };
	private static final int[] SMILEY_ICONS = { R.drawable.expression_kaixin,
			R.drawable.expression_daku, R.drawable.expression_zan };

	private static SmileyParser instance;

	private HashMap<String, Integer> smileys = new HashMap<String, Integer>();
	private Pattern pattern;

	private SmileyParser(Context context) {
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < SMILEY_TEXTS.length; i++) {
			String text = context.getString(SMILEY_TEXTS[i]);
			smileys.put(text, SMILEY_ICONS[i]);
			// Pattern.quote makes each code match literally; three codes give
			// quoted1|quoted2|quoted3.
			regex.append(i == 0 ? "" : "|").append(Pattern.quote(text));
		}
		pattern = Pattern.compile(regex.toString());
	}

	public static synchronized SmileyParser getInstance() {
		if (instance == null) {
			instance = new SmileyParser(AppSystem.getInstance().getContext());
		}
		return instance;
	}

	public CharSequence replace(CharSequence text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			builder.setSpan(new ImageSpan(AppSystem.getInstance().getContext(), smileys.get(matcher.group())),
					matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}
}
