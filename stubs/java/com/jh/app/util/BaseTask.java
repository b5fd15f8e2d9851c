package com.jh.app.util;

import com.jh.exception.JHException;

/**
 * Replacement: a background task. ConcurrenceExcutor calls prepareTask on the main thread, doTask
 * on a worker thread, then success on the main thread, or fail when doTask throws or the task
 * has set its success flag to false.
 */
public abstract class BaseTask {

	private boolean successFlag = true;

	public void prepareTask(Void... params) {
	}

	public abstract void doTask() throws JHException;

	public void success() {
	}

	public void fail(String errorMessage) {
	}

	public void setSuccessFlag(boolean successFlag) {
		this.successFlag = successFlag;
	}

	public boolean isSuccessFlag() {
		return successFlag;
	}
}
