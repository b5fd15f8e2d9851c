package com.jh.news.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.news.R;

/**
 * A button of the home screen's bottom menu: its name, and a point that marks something new.
 */
public class HomeButtonView extends FrameLayout {

	private TextView title;

	public HomeButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates into this view itself, so the layout's children belong to it and findViewById
		// works at once.
		LayoutInflater.from(context).inflate(R.layout.homebuttonitem, this);
		title = (TextView) findViewById(R.id.but_title);
	}

	public void setText(String text) {
		title.setText(text);
	}

	/**
	 * visibility takes View.VISIBLE, INVISIBLE or GONE.
	 */
	public void setVisiblePoint(int visibility) {
		findViewById(R.id.relative_layout_point).setVisibility(visibility);
	}
}
