package com.jh.common.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement: downloads a URL to a file on a worker thread and tells the listener on the main
 * thread. The file appears only when complete.
 */
public class DownloadService {

	private static DownloadService instance;

	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized DownloadService getInstance() {
		if (instance == null) {
			instance = new DownloadService();
		}
		return instance;
	}

	public void executeDownloadTask(final String srcUrl, final String saveLocation,
			final DownloadListener listener) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				File file = new File(saveLocation);
				File temp = new File(saveLocation + ".part");
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(srcUrl).openConnection();
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(15000);
					try {
						if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
							throw new IOException("HTTP " + conn.getResponseCode() + " for " + srcUrl);
						}
						final float allSize = conn.getContentLength();
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.setDownAllSize(allSize);
							}
						});
						file.getParentFile().mkdirs();
						InputStream in = conn.getInputStream();
						OutputStream out = new FileOutputStream(temp);
						try {
							byte[] buffer = new byte[8192];
							long done = 0;
							int n;
							while ((n = in.read(buffer)) != -1) {
								out.write(buffer, 0, n);
								done += n;
								final float doneSize = done;
								handler.post(new Runnable() {
									@Override
									public void run() {
										listener.setDownloadedSize(doneSize);
									}
								});
							}
						} finally {
							out.close();
							in.close();
						}
					} finally {
						conn.disconnect();
					}
					if (!temp.renameTo(file)) {
						throw new IOException("cannot write " + saveLocation);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.success(srcUrl, saveLocation);
						}
					});
				} catch (final Exception e) {
					temp.delete();
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.failed(srcUrl, e);
						}
					});
				}
			}
		});
	}
}
