/*
 * A title-less dialog built from process_dialog whose message text, spinner visibility and padding
 * can be changed after construction.
 */
package com.jh.news.com.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.jh.news.R;

/**
 * A small dialog with a spinning bar and a message.
 */
public class ProgressDialog extends Dialog {

	private TextView message;

	/**
	 * cancelable goes to setCancelable, so false stops the back key from closing the dialog.
	 */
	public ProgressDialog(Context context, boolean cancelable) {
		super(context);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.process_dialog);
		setCancelable(cancelable);
		message = (TextView) findViewById(R.id.progress_dialog_message);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	/**
	 * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
	 */
	public void setProgressBarVisible(int visibility) {
		findViewById(R.id.progress_dialog_processbar).setVisibility(visibility);
	}

	public void setProgressDialogLLPadding(int left, int top, int right, int bottom) {
		findViewById(R.id.progressdialog_ll).setPadding(left, top, right, bottom);
	}
}
