package com.jh.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Replacement: the images held in memory, by URL, up to an eighth of the heap (least recently used
 * go first).
 */
public class MemoryCache {

	private static MemoryCache instance;

	private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	public static synchronized MemoryCache getInstance(Context context) {
		if (instance == null) {
			instance = new MemoryCache();
		}
		return instance;
	}

	public Bitmap get(String url) {
		return cache.get(url);
	}

	public void put(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}

	public void clear() {
		cache.evictAll();
	}

	/** Bytes held. */
	public long getMemoryCacheSize() {
		return cache.size();
	}
}
