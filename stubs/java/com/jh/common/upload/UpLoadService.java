package com.jh.common.upload;

/**
 * Stand-in: the maker's upload queue. Nothing in this app queues uploads, so none is pending.
 */
public class UpLoadService {

	private static UpLoadService instance;

	public static synchronized UpLoadService getInstance() {
		if (instance == null) {
			instance = new UpLoadService();
		}
		return instance;
	}

	public int getTaskSize() {
		return 0;
	}

	public void cancelAll() {
	}
}
