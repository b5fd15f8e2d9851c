package com.jh.common.cache;

import android.content.Context;

import com.jh.common.app.util.Md5Util;

import java.io.File;

/**
 * Replacement: files cached for URLs under the app's cache folder, one subfolder per kind, each
 * file named by the MD5 of its URL.
 */
public class FileCache {

	public enum FileEnum {
		FILE, IMAGE
	}

	private static FileCache instance;
	private File root;

	private FileCache(Context context) {
		root = new File(context.getApplicationContext().getCacheDir(), "filecache");
	}

	public static synchronized FileCache getInstance(Context context) {
		if (instance == null)
			instance = new FileCache(context);
		return instance;
	}

	/**
	 * The cached file of a URL (kind FILE); it may not exist yet.
	 */
	public File getFile(String url) {
		return new File(getLocalFileAbsoluteName(url, FileEnum.FILE));
	}

	public String getLocalFileAbsoluteName(String url, FileEnum type) {
		File dir = new File(root, type.name().toLowerCase());
		dir.mkdirs();
		return new File(dir, Md5Util.toMD5(String.valueOf(url))).getAbsolutePath();
	}

	/**
	 * Total size in bytes of the cached files.
	 */
	public long getFileCacheSize() {
		return size(root);
	}

	private long size(File file) {
		if (file.isFile())
			return file.length();
		long total = 0;
		File[] files = file.listFiles();
		if (files != null)
			for (File f : files)
				total += size(f);
		return total;
	}
}
