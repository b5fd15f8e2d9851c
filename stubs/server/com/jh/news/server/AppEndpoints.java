package com.jh.news.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.UUID;

import static com.jh.news.server.NewsServer.data;
import static com.jh.news.server.NewsServer.find;
import static com.jh.news.server.NewsServer.list;
import static com.jh.news.server.NewsServer.str;

/**
 * Replacement: the app's own services: start image and skin ("app"), visitors online, the ad
 * server (no ads), sign-in ("users": userId, account, name), the push queue ("push"), the
 * files beside data.json, and the custom page of table.xml and the market page.
 */
public class AppEndpoints {

	static void register(NewsServer s) {
		s.on("Pelmedor.AMP.App.BP.AppManagerBP.svc/GetAppPackFaceStartImg", req -> data().get("app"));
		s.on("pelmedor.amp.dss.sv.dsssv.svc/getonlinenumber", req -> {
			JsonObject reply = new JsonObject();
			reply.addProperty("Code", 200);
			reply.addProperty("Data", list("users").size());
			return reply;
		});
		s.on("Pelmedor.AMP.ADM.SV.AdComponentSV.svc/GetBiddingAD", req -> new JsonArray());
		s.on("login", req -> {
			String account = req.str("account");
			JsonObject user = find("users", "account", account);
			if (user == null) {
				user = new JsonObject();
				user.addProperty("userId", UUID.randomUUID().toString());
				user.addProperty("account", account);
				user.addProperty("name", account);
				list("users").add(user);
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("userId", str(user, "userId"));
			reply.addProperty("name", str(user, "name"));
			return reply;
		});
		s.on("push/send", req -> {
			list("push").add(req.body);
			return "{}";
		});
		s.on("push/poll", req -> {
			// Takes the queued messages of this app (and those that name no app).
			JsonArray taken = new JsonArray();
			for (Iterator<JsonElement> it = list("push").iterator(); it.hasNext();) {
				JsonElement message = it.next();
				String appId = str(message.getAsJsonObject(), "appId");
				if (appId == null || appId.equals(req.str("appId"))) {
					taken.add(message);
					it.remove();
				}
			}
			return taken;
		});
		s.on("files/*", req -> NewsServer.file(req.path.substring("files/".length())));
		s.on("custom/page.html", req -> page("City", "What is on in the city this week."));
		s.on("market", req -> page("Market", "More apps of the paper."));
	}

	private static String page(String title, String text) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + text + "</p></body></html>";
	}
}
