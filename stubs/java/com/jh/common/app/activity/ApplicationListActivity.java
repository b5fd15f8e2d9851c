package com.jh.common.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jh.news.R;

/**
 * Stand-in: the maker's list of its other apps. The app only opens it, so it shows its title.
 */
public class ApplicationListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText(R.string.applistdetail);
		setContentView(title);
	}
}
