package com.jh.news.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static com.jh.news.server.NewsServer.date;
import static com.jh.news.server.NewsServer.find;
import static com.jh.news.server.NewsServer.list;
import static com.jh.news.server.NewsServer.str;

/**
 * Replacement: the paper, its columns (data key "columns", SideiItemDto's keys), their parts
 * ("parts", PartDTO's keys; "hotSpot" lists news ids) and the news ("news", ReturnNewsDTO's keys
 * plus "partId" and the HTML "body"), as HttpRequestUtil asks for them.
 */
public class NewsEndpoints {

	/** News items in a first page. */
	static final int PAGE = 20;

	static void register(NewsServer s) {
		s.on("Pelmedor.AMP.News.SV.AppNews3SV.svc/QueryFirstParts", req -> {
			JsonObject reply = new JsonObject();
			reply.add("data", sorted("columns", "paperId", req.str("paperId"), "Order"));
			return reply;
		});
		s.on("Pelmedor.AMP.News.SV.AppNews3SV.svc/QueryFirstPage", req -> {
			String columnId = req.str("parentId");
			JsonObject column = find("columns", "PartId", columnId);
			JsonObject reply = new JsonObject();
			reply.addProperty("paperId", columnId);
			reply.addProperty("paperName", column == null ? null : str(column, "PartName"));
			JsonArray parts = new JsonArray();
			for (JsonElement e : sorted("parts", "parentId", columnId, "order")) {
				JsonObject part = e.getAsJsonObject().deepCopy();
				part.remove("hotSpot");
				if (parts.size() == 0) {
					part.add("defaultNews", page(newsOf(str(part, "partId")), 1, PAGE));
					part.add("hotSpot", hotSpot(e.getAsJsonObject()));
				}
				parts.add(part);
			}
			reply.add("partList", parts);
			return reply;
		});
		s.on("Pelmedor.AMP.News.SV.AppNews3SV.svc/QueryParts", req -> {
			JsonObject part = find("parts", "partId", req.str("partId"));
			JsonObject reply = new JsonObject();
			reply.add("newsInfoDTOs", page(newsOf(req.str("partId")), req.num("pageIndex", 1), req.num("pageSize", PAGE)));
			reply.add("hotSpot", part == null ? new JsonArray() : hotSpot(part));
			// The parts of its column now, so that the app sees parts added, renamed or gone.
			JsonArray parts = new JsonArray();
			for (JsonElement e : sorted("parts", "parentId", part == null ? null : str(part, "parentId"), "order")) {
				JsonObject p = e.getAsJsonObject().deepCopy();
				p.remove("hotSpot");
				parts.add(p);
			}
			reply.add("partList", parts);
			return reply;
		});
		s.on("Pelmedor.AMP.News.SV.AppNews3SV.svc/QueryFirstPartId", req -> {
			JsonObject part = find("parts", "partId", req.str("partId"));
			if (part != null)
				return str(part, "parentId");
			return find("columns", "PartId", req.str("partId")) != null ? req.str("partId") : "";
		});
		s.on("Pelmedor.AMP.News.SV.AppNews2SV.svc/GetSyncData", req -> {
			// The news the app already has (created up to createTime) that changed after
			// modifyTime, oldest change first, at most fetchCount.
			Date created = req.date("createTime");
			Date modified = req.date("modifyTime");
			List<JsonObject> changed = new ArrayList<JsonObject>();
			for (JsonObject n : newsOf(req.str("partId")))
				if (!date(n, "createdDate").after(created) && date(n, "modifiedOn").after(modified))
					changed.add(n);
			Collections.sort(changed, new Comparator<JsonObject>() {
				public int compare(JsonObject a, JsonObject b) {
					return date(a, "modifiedOn").compareTo(date(b, "modifiedOn"));
				}
			});
			JsonObject reply = new JsonObject();
			reply.add("data", page(changed, 1, req.num("fetchCount", PAGE)));
			return reply;
		});
	}

	/** The news of a part, newest first. */
	public static List<JsonObject> newsOf(String partId) {
		List<JsonObject> news = new ArrayList<JsonObject>();
		for (JsonElement e : list("news"))
			if (partId != null && partId.equalsIgnoreCase(str(e.getAsJsonObject(), "partId")))
				news.add(e.getAsJsonObject());
		Collections.sort(news, new Comparator<JsonObject>() {
			public int compare(JsonObject a, JsonObject b) {
				return date(b, "createdDate").compareTo(date(a, "createdDate"));
			}
		});
		return news;
	}

	/** Page pageIndex (from 1) of pageSize items, each as a ReturnNewsDTO. */
	public static JsonArray page(List<JsonObject> news, int pageIndex, int pageSize) {
		JsonArray page = new JsonArray();
		int from = Math.max(0, pageIndex - 1) * pageSize;
		for (int i = from; i < news.size() && i < from + pageSize; i++)
			page.add(newsDto(news.get(i)));
		return page;
	}

	/** A stored news item as a ReturnNewsDTO: the text of its body as content, its comments counted. */
	public static JsonObject newsDto(JsonObject n) {
		JsonObject dto = n.deepCopy();
		dto.remove("body");
		dto.remove("partId");
		dto.addProperty("content", str(n, "body").replaceAll("<[^>]*>", "").trim());
		int comments = 0;
		for (JsonElement c : list("comments"))
			if (str(n, "newsId").equals(str(c.getAsJsonObject(), "newsId")))
				comments++;
		dto.addProperty("commentCount", comments);
		return dto;
	}

	private static JsonArray hotSpot(JsonObject part) {
		JsonArray hots = new JsonArray();
		if (part.has("hotSpot"))
			for (JsonElement id : part.getAsJsonArray("hotSpot")) {
				JsonObject n = find("news", "newsId", id.getAsString());
				JsonObject hot = new JsonObject();
				hot.addProperty("newsId", str(n, "newsId"));
				hot.addProperty("newsTitle", str(n, "title"));
				hot.addProperty("newsUrl", str(n, "newsUrl"));
				hot.addProperty("hotSpotPhoto", str(n, "newsPhoto"));
				hots.add(hot);
			}
		return hots;
	}

	/** The objects of list(key) whose field equals value, by the int field order. */
	private static JsonArray sorted(String key, String field, String value, final String order) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : list(key))
			if (value != null && value.equalsIgnoreCase(str(e.getAsJsonObject(), field)))
				found.add(e.getAsJsonObject());
		Collections.sort(found, new Comparator<JsonObject>() {
			public int compare(JsonObject a, JsonObject b) {
				return a.get(order).getAsInt() - b.get(order).getAsInt();
			}
		});
		JsonArray result = new JsonArray();
		for (JsonObject o : found)
			result.add(o);
		return result;
	}
}
