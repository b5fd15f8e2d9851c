package com.jh.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jh.exception.JHException;

import java.util.List;

/**
 * Replacement: JSON to and from objects with gson, with one date format that the server
 * replacement uses too.
 */
public class GsonUtil {

	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

	public static String format(Object obj) {
		return gson.toJson(obj);
	}

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}

	/**
	 * Text that is not JSON of the class throws JHException.
	 */
	public static <T> T parseMessage(String json, Class<T> cls) {
		try {
			return gson.fromJson(json, cls);
		} catch (JsonParseException e) {
			throw new JHException(e.getMessage());
		}
	}

	public static <T> List<T> parseList(String json, Class<T> cls) {
		try {
			return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
		} catch (JsonParseException e) {
			throw new JHException(e.getMessage());
		}
	}
}
