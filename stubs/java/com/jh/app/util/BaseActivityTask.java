package com.jh.app.util;

/**
 * Replacement: a BaseTask of a BaseActivity that shows the activity's loading dialog with the
 * given message (none when null) while it runs.
 */
public abstract class BaseActivityTask extends BaseTask {

	private BaseActivity activity;
	private String loadingMessage;

	public BaseActivityTask(BaseActivity activity, String loadingMessage) {
		this.activity = activity;
		this.loadingMessage = loadingMessage;
	}

	@Override
	public void prepareTask(Void... params) {
		if (loadingMessage != null)
			activity.showLoading(loadingMessage);
	}

	@Override
	public void success() {
		activity.hideLoading();
	}

	@Override
	public void fail(String errorMessage) {
		activity.hideLoading();
	}
}
