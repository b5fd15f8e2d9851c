package com.jh.common.about.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;

/**
 * Stand-in: the "share this app with friends" row. Tapping it offers the apps that send text,
 * with the app's name and address (AppAddress in assets/ipfile.xml).
 */
public class ShareToOthersView extends LinearLayout {

	private TextView title;

	public View.OnClickListener onClickListenerComeFromSetting = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, AppSystem.getInstance().getAPPName() + " "
					+ AddressConfig.getInstance().getAPPAddress());
			getContext().startActivity(Intent.createChooser(send, title.getText()));
		}
	};

	public ShareToOthersView(Context context, AttributeSet attrs) {
		super(context, attrs);
		title = new TextView(context);
		addView(title);
	}

	public void setTitles(String text) {
		title.setText(text);
	}

	public void setTextSize(int size) {
		title.setTextSize(size);
	}

	/** @param colorResId a colour resource */
	public void setTextColor(int colorResId) {
		title.setTextColor(getResources().getColor(colorResId));
	}
}
