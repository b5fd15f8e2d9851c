package com.jh.common.app.util;

import java.security.MessageDigest;

/**
 * Replacement: MD5 of a text's UTF-8 bytes, as 32 lower-case hex digits.
 */
public class Md5Util {

	public static String toMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
