package com.jh.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Replacement: a dialog with a spinner and a message.
 */
public class ProgressDialog extends Dialog {

	private TextView messageView;

	public ProgressDialog(Context context, boolean cancelable) {
		this(context, null, cancelable);
	}

	public ProgressDialog(Context context, String message, boolean cancelable) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(cancelable);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(30, 20, 30, 20);
		layout.addView(new ProgressBar(context));
		messageView = new TextView(context);
		messageView.setPadding(20, 0, 0, 0);
		layout.addView(messageView);
		setContentView(layout);
		setMessage(message);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}
}
