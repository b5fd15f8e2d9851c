/*
 * Shows a message with two buttons and no title bar. Callers set the button labels and click
 * listeners through the setters.
 */
package com.jh.news.news.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jh.news.R;

/**
 * A question with two buttons, left (confirm) and right (cancel).
 */
public class NewsDialog extends Dialog {

	private Button left;
	private Button right;

	public NewsDialog(Context context, String message, boolean cancelable) {
		super(context);
		// Android requires window features to be requested before content is set, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_dialog);
		// When cancelable is false, the back key does not close the dialog.
		setCancelable(cancelable);
		((TextView) findViewById(R.id.news_dialog_message)).setText(message);
		left = (Button) findViewById(R.id.news_dialog_conform);
		right = (Button) findViewById(R.id.news_dialog_cancel);
	}

	public void setLeftMsg(String text) {
		left.setText(text);
	}

	public void setRightMsg(String text) {
		right.setText(text);
	}

	/**
	 * The button does not close the dialog by itself, so the listener has to call dismiss when it
	 * should close.
	 */
	public void setLeftButtonOnClickListener(View.OnClickListener listener) {
		left.setOnClickListener(listener);
	}

	public void setRightButtonOnClickListener(View.OnClickListener listener) {
		right.setOnClickListener(listener);
	}
}
