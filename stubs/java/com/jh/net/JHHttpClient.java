package com.jh.net;

import com.jh.exception.JHException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * Replacement: posts a JSON body with HttpURLConnection and returns the response body as text.
 * Each request is tried once more per retry; a failure of every try throws JHException.
 */
public class JHHttpClient {

	private int connectTimeout = 30000;
	private int readTimeout = 30000;
	private int retryTimes = 0;

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	public String request(String url, String data) {
		return post(url, data, false);
	}

	/**
	 * Same as request, but asks the server for a gzip-compressed answer.
	 */
	public String requestGzip(String url, String data) {
		return post(url, data, true);
	}

	private String post(String url, String data, boolean gzip) {
		Exception last = null;
		for (int i = 0; i <= retryTimes; i++) {
			try {
				return postOnce(url, data, gzip);
			} catch (Exception e) {
				last = e;
			}
		}
		JHException ex = new JHException(last.getMessage());
		ex.initCause(last);
		throw ex;
	}

	private String postOnce(String url, String data, boolean gzip) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			if (gzip)
				conn.setRequestProperty("Accept-Encoding", "gzip");
			OutputStream out = conn.getOutputStream();
			out.write((data == null ? "" : data).getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300)
				throw new IOException("HTTP " + code + " from " + url);
			InputStream in = conn.getInputStream();
			if ("gzip".equalsIgnoreCase(conn.getContentEncoding()))
				in = new GZIPInputStream(in);
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0)
				body.write(buf, 0, n);
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
