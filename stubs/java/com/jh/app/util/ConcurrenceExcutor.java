package com.jh.app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Replacement: runs BaseTasks on a fixed pool of worker threads (see BaseTask for the order of
 * calls).
 */
public class ConcurrenceExcutor {

	private static ConcurrenceExcutor instance;
	private ExecutorService pool;

	public ConcurrenceExcutor(int threads) {
		pool = Executors.newFixedThreadPool(threads, new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "ConcurrenceExcutor");
				t.setDaemon(true);
				return t;
			}
		});
	}

	public static synchronized ConcurrenceExcutor getInstance() {
		if (instance == null)
			instance = new ConcurrenceExcutor(5);
		return instance;
	}

	public void appendTask(final BaseTask task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			start(task);
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					start(task);
				}
			});
		}
	}

	private void start(final BaseTask task) {
		task.prepareTask();
		pool.execute(new Runnable() {
			public void run() {
				String error = null;
				boolean ok;
				try {
					task.doTask();
					ok = task.isSuccessFlag();
				} catch (Exception e) {
					e.printStackTrace();
					ok = false;
					error = e.getMessage();
				}
				final boolean success = ok;
				final String message = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (success)
							task.success();
						else
							task.fail(message);
					}
				});
			}
		});
	}
}
