package com.jh.common.download;

/**
 * Replacement: hears how a download goes, on the main thread.
 */
public interface DownloadListener {

	void success(String srcUrl, String saveLocation);

	void failed(String srcUrl, Exception e);

	/** Bytes written so far. */
	void setDownloadedSize(float downloadedSize);

	/** Bytes the server announced (-1 when unknown). */
	void setDownAllSize(float downLoadAllSize);
}
