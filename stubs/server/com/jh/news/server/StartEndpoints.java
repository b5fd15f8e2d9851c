package com.jh.news.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import static com.jh.news.server.NewsServer.date;
import static com.jh.news.server.NewsServer.list;
import static com.jh.news.server.NewsServer.str;

/**
 * Replacement: readers' revelations ("revelations": DisclosedInfoDTO's keys id, userId, paperId,
 * content, createDate, and the paper's replyContent, replyDate). The paper replies by setting the
 * reply in data() and queueing a push message of appType 3.
 */
public class StartEndpoints {

	private static final String SV = "Pelmedor.AMP.News.SV.AppNews2SV.svc/";

	static void register(NewsServer s) {
		s.on(SV + "SendRevelations", req -> {
			if (req.str("id") == null || req.str("userId") == null || req.str("content") == null)
				throw new IllegalArgumentException("no id, user or content");
			JsonObject r = new JsonObject();
			for (String key : new String[] { "id", "userId", "paperId", "content" })
				r.addProperty(key, req.str(key));
			r.addProperty("createDate", NewsServer.format(new Date()));
			list("revelations").add(r);
			return r;
		});
		s.on(SV + "QueryRevelations", req -> {
			// The user's revelations, newest first; with lastDate only those sent or replied after it.
			Date last = req.date("lastDate");
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonElement e : list("revelations")) {
				JsonObject r = e.getAsJsonObject();
				Date reply = date(r, "replyDate");
				if (mine(req, r) && (last == null || date(r, "createDate").after(last)
						|| reply != null && reply.after(last)))
					found.add(r);
			}
			Collections.sort(found, new Comparator<JsonObject>() {
				public int compare(JsonObject a, JsonObject b) {
					return date(b, "createDate").compareTo(date(a, "createDate"));
				}
			});
			int size = req.num("pageSize", 20), from = req.num("pageIndex", 0) * size;
			JsonArray page = new JsonArray();
			for (int i = from; i < found.size() && i < from + size; i++)
				page.add(found.get(i));
			return page;
		});
		s.on(SV + "DeleteRevelations", req -> delete(req, req.str("id")));
		s.on(SV + "DeleteAllRevelations", req -> delete(req, null));
	}

	private static boolean mine(NewsServer.Request req, JsonObject r) {
		String paperId = req.str("paperId");
		return req.str("userId") != null && req.str("userId").equals(str(r, "userId"))
				&& (paperId == null || paperId.equals(str(r, "paperId")));
	}

	/** Removes the user's revelation id, or all of them when id is null. */
	private static boolean delete(NewsServer.Request req, String id) {
		for (Iterator<JsonElement> it = list("revelations").iterator(); it.hasNext();) {
			JsonObject r = it.next().getAsJsonObject();
			if (mine(req, r) && (id == null || id.equals(str(r, "id"))))
				it.remove();
		}
		return true;
	}
}
