package com.jh.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jh.common.cache.FileCache;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Replacement: shows the image of a URL in an ImageView, from memory, else from the file cache,
 * else downloaded into the file cache; the default image shows meanwhile.
 */
public class ImageLoader {

	/** The URL each view waits for, so a late image does not land on a reused view. */
	private static Map<ImageView, String> waiting = new WeakHashMap<ImageView, String>();

	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public static void load(Context context, final ImageView view, final String url,
			int defaultResId) {
		waiting.remove(view);
		final MemoryCache memoryCache = MemoryCache.getInstance(context);
		Bitmap bitmap = TextUtils.isEmpty(url) ? null : memoryCache.get(url);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		view.setImageResource(defaultResId);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		waiting.put(view, url);
		final String path = FileCache.getInstance(context).getLocalFileAbsoluteName(url,
				FileCache.FileEnum.IMAGE);
		if (new File(path).length() > 0) {
			show(memoryCache, view, url, path);
			return;
		}
		DownloadService.getInstance().executeDownloadTask(url, path, new DownloadListener() {
			@Override
			public void success(String srcUrl, String saveLocation) {
				show(memoryCache, view, url, path);
			}

			@Override
			public void failed(String srcUrl, Exception e) {
			}

			@Override
			public void setDownloadedSize(float downloadedSize) {
			}

			@Override
			public void setDownAllSize(float downLoadAllSize) {
			}
		});
	}

	private static void show(MemoryCache memoryCache, ImageView view, String url, String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return;
		}
		memoryCache.put(url, bitmap);
		if (url.equals(waiting.get(view))) {
			waiting.remove(view);
			view.setImageBitmap(bitmap);
		}
	}

	/**
	 * Empties the images held in memory and the image files of the file cache.
	 */
	public void clearCache() {
		MemoryCache.getInstance(context).clear();
		File dir = new File(FileCache.getInstance(context).getLocalFileAbsoluteName("",
				FileCache.FileEnum.IMAGE)).getParentFile();
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
