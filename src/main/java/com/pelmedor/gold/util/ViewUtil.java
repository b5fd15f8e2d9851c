/*
 * Shared dialogs: a one-button alert about returned gold, and a single static progress dialog that
 * showProgressView replaces and dimissProgressView closes.
 */
package com.pelmedor.gold.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.pelmedor.gold.R;

/**
 * 金币界面共用的提示框和进度框
 */
public class ViewUtil {
	private static ProgressDialog progressDialog;

	/**
	 * 提现被拒绝、金币退回的提示
	 */
	public static void showMessageAlert(Activity activity, String gold) {
		new AlertDialog.Builder(activity)
				.setMessage(activity.getString(R.string.cash_gold_returned, gold))
				.setPositiveButton(R.string.gold_ok, null).show();
	}

	public static void showProgressView(Context context, int resId) {
		// Closes any dialog still open first, so at most one is tracked and none is left showing
		// untracked.
		dimissProgressView();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getString(resId));
		progressDialog.show();
	}

	public static void dimissProgressView() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Cleared even when the dialog is already hidden, so a second dismiss call does
			// nothing.
			progressDialog = null;
		}
	}
}
