package com.jh.app.util;

import android.app.Activity;
import android.widget.Toast;

import com.jh.common.dialog.ProgressDialog;
import com.jh.net.NetStatus;

/**
 * Replacement: an activity that runs BaseTasks and shows a loading dialog and toasts.
 */
public class BaseActivity extends Activity {

	private ProgressDialog loadingDialog;

	public void excuteTask(BaseTask task) {
		ConcurrenceExcutor.getInstance().appendTask(task);
	}

	public void showLoading(String message) {
		if (loadingDialog == null)
			loadingDialog = new ProgressDialog(this, message, true);
		loadingDialog.setMessage(message);
		loadingDialog.show();
	}

	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	public void showToast(int resId) {
		showToast(getString(resId));
	}

	public void showToast(String text) {
		showToastShort(text);
	}

	public void showToastShort(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Whether there is a network; without one, showToast says so.
	 */
	public boolean checkNewWork(boolean showToast) {
		boolean hasNet = NetStatus.hasNet(this);
		if (!hasNet && showToast)
			showToastShort("网络连接失败，请检查网络");
		return hasNet;
	}
}
