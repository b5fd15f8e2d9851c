package com.jh.common.about.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jh.news.R;

/**
 * Stand-in: the maker's feedback screen. The app only opens it, so it shows its title.
 */
public class FeedBackActivityNew extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText(R.string.feedbacktitletext);
		setContentView(title);
	}
}
