/*
 * Input checks: null fails, and matches requires the whole string to fit.
 */
package com.pelmedor.gold.util;

/**
 * 输入校验
 */
public class EditUtil {
	/**
	 * 是否为6到12位数字或字母
	 */
	public static boolean isNumAndChar(String s) {
		return s != null && s.matches("[0-9a-zA-Z]{6,12}");
	}
}
