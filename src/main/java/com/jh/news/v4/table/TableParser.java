/*
 * Reads tab definitions from the bundled asset table.xml and returns them sorted by their order
 * value. getParser must run first: it creates the single instance and captures the application
 * context that readTableDataFromFile uses to open the asset. Each "note" element becomes one
 * CusTomTable, and switchType maps its type word to a number, before orderList sorts the list.
 */
package com.jh.news.v4.table;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Xml;

import com.jh.common.app.application.AppSystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class TableParser {

	private static TableParser parser = null;
	private static Context context;

	private TableParser() {

	}

	public static TableParser getParser() {
		if (parser == null) {
			parser = new TableParser();
			context = AppSystem.getInstance().getContext();
		}
		return parser;
	}

	public List<CusTomTable> getCusTomTableFromXML() {
		XmlPullParser xmlPullParser = Xml.newPullParser();
		List<CusTomTable> tables = new ArrayList<CusTomTable>();
		try {
			xmlPullParser.setInput(readTableDataFromFile(), "utf-8");
			int eventType = xmlPullParser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				try {
					switch (eventType) {

					case XmlPullParser.START_TAG:
						if ("note".equalsIgnoreCase(xmlPullParser.getName())) {
							CusTomTable table = new CusTomTable();
							// Attributes are read by position: 0 is the order, 1 the type word, 2
							// the link and 3 the background order. A non-numeric order throws
							// here, and the inner catch drops just this note.
							int order = Integer.parseInt(xmlPullParser
									.getAttributeValue(0));
							String type = xmlPullParser.getAttributeValue(1);
							String url = xmlPullParser.getAttributeValue(2);
							String bgStr =xmlPullParser.getAttributeValue(3);
							int bgOrder=-1;
							if (!TextUtils.isEmpty(bgStr)) {
								 bgOrder = Integer.parseInt(xmlPullParser
										.getAttributeValue(3));
							}
							// nextText leaves the parser on the end tag, so the next() call below
							// steps past this note.
							String name = xmlPullParser.nextText();
							int tableType = switchType(type);

							table.setBgOrder(bgOrder);
							table.setCusTomIconType(tableType);
							table.setHrefUrl(url);
							table.setName(name);
							table.setOrder(order);

							tables.add(table);
							break;
						}

					default:
						break;
					}
					eventType = xmlPullParser.next();
				} catch (Exception e) {
					e.printStackTrace();
					// If this next() also fails, the outer catch ends the parse, and the notes
					// collected so far are still sorted and returned.
					eventType = xmlPullParser.next();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<CusTomTable> sTables=orderList(tables);
		return sTables;

	}

	private int switchType(String type) {
		// Matching ignores case; an unknown or null type gets 0, the same as "home".
		int tableType = 0;
		if ("home".equalsIgnoreCase(type)) {
			tableType = 0;
		} else if ("revelations".equalsIgnoreCase(type)) {
			tableType = 1;
		} else if ("gold".equalsIgnoreCase(type)) {
			tableType = 2;
		} else if ("more".equalsIgnoreCase(type)) {
			tableType = 3;
		} else if ("custom".equalsIgnoreCase(type)) {
			tableType = 4;
		}
		return tableType;
	}

	private List<CusTomTable> orderList(List<CusTomTable> tables) {
		// Sorts ascending and in place, so orders 3, 1, 2 come back as 1, 2, 3.
		Collections.sort(tables, new Comparator<CusTomTable>() {
			public int compare(CusTomTable o1, CusTomTable o2) {
				return o1.getOrder() - o2.getOrder();
			}
		});

		return tables;

	}

	private InputStream readTableDataFromFile() {
		AssetManager assetManager = context.getAssets();
		InputStream inStream = null;
		try {
			inStream = assetManager.open("table.xml");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inStream;
	}
}
