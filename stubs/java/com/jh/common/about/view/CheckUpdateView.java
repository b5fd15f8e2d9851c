package com.jh.common.about.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.news.R;

/**
 * Stand-in: the maker's update check. There is no update server, so the installed version is the
 * newest one.
 */
public class CheckUpdateView extends TextView {

	public View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Toast.makeText(getContext(), R.string.current_is_newest, Toast.LENGTH_SHORT).show();
		}
	};

	public CheckUpdateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
