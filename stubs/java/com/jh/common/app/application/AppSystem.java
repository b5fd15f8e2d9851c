package com.jh.common.app.application;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Replacement: holds the application context, names the app (its id and package id are the
 * package name, its name the application label) and reads values from XML files in assets.
 */
public class AppSystem {

	private static final AppSystem instance = new AppSystem();
	private Context context;

	public static AppSystem getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public String getAppId() {
		return context.getPackageName();
	}

	public String getAppPackageId() {
		return context.getPackageName();
	}

	public String getAPPName() {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/**
	 * Returns the text of the first element named key in the assets file, or null when the file
	 * or the element is missing.
	 */
	public String readXMLFromAssets(String file, String key) {
		InputStream in = null;
		try {
			in = context.getAssets().open(file);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG && key.equals(parser.getName()))
					return parser.nextText().trim();
				event = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
			}
		}
		return null;
	}
}
