package com.jh.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Replacement: decodes an image file scaled down to about the given size.
 */
public class ImageFactory {

	/**
	 * Returns null when the file cannot be decoded.
	 */
	public static Bitmap getFileBitmapNoException(String path, int width, int height, Context context) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int sample = 1;
			while (width > 0 && height > 0
					&& options.outWidth / (sample * 2) >= width
					&& options.outHeight / (sample * 2) >= height)
				sample *= 2;
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			return BitmapFactory.decodeFile(path, options);
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}
}
