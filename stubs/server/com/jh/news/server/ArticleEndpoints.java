package com.jh.news.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static com.jh.news.server.NewsServer.date;
import static com.jh.news.server.NewsServer.find;
import static com.jh.news.server.NewsServer.list;
import static com.jh.news.server.NewsServer.str;

/**
 * Replacement: the article page, comments ("comments"), favourites ("favorites": userId, newsId,
 * favoriteDate), praise ("praises": userId, newsId), search, reports ("reports"), writers
 * ("writers": writerId, orgId, name, personalTag, newsIds), the user's own info ("users"; name,
 * photo) and the organisation behind a paper ("orgs", OrgInfoDTO's keys plus paperId).
 * Favourites and praise are for signed-in users only (an id of "users").
 */
public class ArticleEndpoints {

	private static final String NEWS = "Pelmedor.AMP.News.SV.";

	static void register(NewsServer s) {
		// The page the app shows, and the link that share hands out.
		NewsServer.Endpoint articlePage = req -> article(find("news", "newsId", req.query.get("id")));
		s.on("Newsbrowse/GetNews", articlePage);
		s.on("view/Index", articlePage);
		s.on(NEWS + "CommentQuerySV.svc/ICommentQuery/QueryAppNewsComments", req -> {
			List<JsonObject> comments = comments("newsId", req.str("newsId"));
			JsonObject reply = commentList(page(comments, req.num("pageIndex", 1), req.num("pageSize", 10)));
			reply.addProperty("commentCount", comments.size());
			return reply;
		});
		s.on(NEWS + "CommentQuerySV.svc/ICommentQuery/QueryAppUserCommentsExReplay",
				req -> commentList(comments("userId", req.str("userId"))));
		s.on(NEWS + "CommentManagerSV.svc/ICommentManager/SendComment", req -> {
			if (find("news", "newsId", req.str("newId")) == null || empty(req.str("content")))
				throw new IllegalArgumentException("no news or no content");
			JsonObject user = find("users", "userId", req.str("userId"));
			JsonObject c = new JsonObject();
			c.addProperty("commentId", UUID.randomUUID().toString());
			c.addProperty("newsId", req.str("newId"));
			c.addProperty("userId", req.str("userId"));
			c.addProperty("userName", user == null ? null : str(user, "name"));
			c.addProperty("content", req.str("content"));
			c.addProperty("commentTime", NewsServer.format(new Date()));
			list("comments").add(c);
			JsonObject dto = commentDto(c);
			dto.addProperty("commentCount", comments("newsId", req.str("newId")).size());
			return dto;
		});
		s.on(NEWS + "FavoritesManagerSV.svc/IFavoritesManager/AddAppFavorite", req -> {
			boolean ok = signedIn(req) && news(req) != null && mark("favorites", req) == null;
			if (ok) {
				JsonObject f = key(req);
				f.addProperty("favoriteDate", NewsServer.format(new Date()));
				list("favorites").add(f);
			}
			return result(ok);
		});
		s.on(NEWS + "FavoritesManagerSV.svc/IFavoritesManager/RemoveAppFavorite",
				req -> result(signedIn(req) && list("favorites").remove(mark("favorites", req))));
		s.on(NEWS + "FavoritesQuerySV.svc/IFavoritesQuery/QueryFavorite", req -> result(mark("favorites", req) != null));
		s.on(NEWS + "FavoritesQuerySV.svc/IFavoritesQuery/GetAppFavorites", req -> {
			JsonArray news = new JsonArray();
			for (JsonElement e : list("favorites"))
				if (req.str("userId").equals(str(e.getAsJsonObject(), "userId"))) {
					JsonObject n = find("news", "newsId", str(e.getAsJsonObject(), "newsId"));
					JsonObject dto = n == null ? key(e.getAsJsonObject()) : NewsEndpoints.newsDto(n);
					dto.addProperty("favoriteDate", str(e.getAsJsonObject(), "favoriteDate"));
					news.add(dto);
				}
			return newsList(news);
		});
		s.on(NEWS + "NewsManagerSV.svc/INewsManager/UpdateNewsPraises", req -> {
			JsonObject n = news(req);
			JsonObject mark = mark("praises", req);
			boolean praise = req.body.get("praise").getAsBoolean();
			boolean ok = signedIn(req) && n != null && (praise == (mark == null));
			if (ok) {
				if (praise)
					list("praises").add(key(req));
				else
					list("praises").remove(mark);
				n.addProperty("praisesCount", n.get("praisesCount").getAsInt() + (praise ? 1 : -1));
			}
			JsonObject reply = result(ok);
			if (n != null)
				reply.add("praisesCount", n.get("praisesCount"));
			return reply;
		});
		s.on(NEWS + "NewsQuerySV.svc/INewsQuery/QueryNewsPraise", req -> result(mark("praises", req) != null));
		s.on(NEWS + "AppNewsSV.svc/IAppNews/SearchNewsInfos", req -> {
			String word = req.str("keyWord").toLowerCase();
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonElement e : list("news")) {
				JsonObject n = e.getAsJsonObject();
				if (paperOf(n).equalsIgnoreCase(req.str("paperId"))
						&& (str(n, "title") + " " + str(n, "body")).toLowerCase().contains(word))
					found.add(n);
			}
			Collections.sort(found, new Comparator<JsonObject>() {
				public int compare(JsonObject a, JsonObject b) {
					return date(b, "createdDate").compareTo(date(a, "createdDate"));
				}
			});
			return newsList(NewsEndpoints.page(found, req.num("pageIndex", 1), req.num("pageSize", 20)));
		});
		s.on(NEWS + "NewsQuerySV.svc/INewsQuery/GetNewsAuthor", req -> {
			JsonObject writer = writerOf(req.str("newsId"));
			JsonObject reply = new JsonObject();
			reply.addProperty("authorId", writer == null ? null : str(writer, "writerId"));
			return reply;
		});
		s.on(NEWS + "NewsQuerySV.svc/INewsQuery/GetWriterInfo", req -> {
			JsonObject writer = find("writers", "writerId", req.str("writerId"));
			JsonObject reply = new JsonObject();
			reply.addProperty("name", str(writer, "name"));
			reply.addProperty("personalTag", str(writer, "personalTag"));
			JsonArray news = new JsonArray();
			for (JsonElement id : writer.getAsJsonArray("newsIds"))
				news.add(NewsEndpoints.newsDto(find("news", "newsId", id.getAsString())));
			reply.add("newsInfoDTOs", news);
			return reply;
		});
		s.on(NEWS + "NewsManagerSV.svc/INewsManager/ReportNews", req -> {
			list("reports").add(req.body);
			return result(true);
		});
		s.on(NEWS + "UserQuerySV.svc/IUserQuery/QueryAppUserInfo", req -> userDto(find("users", "userId", req.str("userId"))));
		s.on(NEWS + "UserManagerSV.svc/IUserManager/UpdateUserInfo", req -> {
			JsonObject user = find("users", "userId", req.str("userId"));
			user.addProperty("name", req.str("userName"));
			return userDto(user);
		});
		s.on(NEWS + "PaperQuerySV.svc/IPaperQuery/GetOrgInfo", req -> find("orgs", "paperId", req.str("paperId")));
	}

	/** The article page; a news item that is gone gives the deleted-article page. */
	private static String article(JsonObject n) {
		if (n == null)
			return "<html><head></head><body>文章已删除 </body></html>";
		JsonObject writer = writerOf(str(n, "newsId"));
		String author = writer == null ? "" : "<p><a href=\"javascript:window.imagelistener.getWriterInfo('"
				+ str(writer, "writerId") + "','" + str(writer, "orgId") + "')\">" + str(writer, "name") + "</a></p>";
		return "<html><head><meta charset=\"utf-8\"><title>" + str(n, "title") + "</title></head><body><h1>"
				+ str(n, "title") + "</h1><p>" + str(n, "createdDate") + "</p>" + author
				+ "<div class=\"content\">" + str(n, "body") + "</div></body></html>";
	}

	private static JsonObject writerOf(String newsId) {
		for (JsonElement e : list("writers"))
			for (JsonElement id : e.getAsJsonObject().getAsJsonArray("newsIds"))
				if (id.getAsString().equalsIgnoreCase(newsId))
					return e.getAsJsonObject();
		return null;
	}

	private static String paperOf(JsonObject n) {
		JsonObject part = find("parts", "partId", str(n, "partId"));
		JsonObject column = part == null ? null : find("columns", "PartId", str(part, "parentId"));
		return column == null ? "" : str(column, "paperId");
	}

	/** The comments whose field equals value, newest first. */
	private static List<JsonObject> comments(String field, String value) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : list("comments"))
			if (value != null && value.equals(str(e.getAsJsonObject(), field)))
				found.add(e.getAsJsonObject());
		Collections.sort(found, new Comparator<JsonObject>() {
			public int compare(JsonObject a, JsonObject b) {
				return date(b, "commentTime").compareTo(date(a, "commentTime"));
			}
		});
		return found;
	}

	private static List<JsonObject> page(List<JsonObject> items, int pageIndex, int pageSize) {
		int from = Math.min(items.size(), Math.max(0, pageIndex - 1) * pageSize);
		return items.subList(from, Math.min(items.size(), from + pageSize));
	}

	/** A stored comment as a ReturnCommentDTO, with the title of its news. */
	private static JsonObject commentDto(JsonObject c) {
		JsonObject dto = c.deepCopy();
		JsonObject n = find("news", "newsId", str(c, "newsId"));
		dto.addProperty("newsTitle", n == null ? null : str(n, "title"));
		return dto;
	}

	private static JsonObject commentList(List<JsonObject> comments) {
		JsonArray dtos = new JsonArray();
		for (JsonObject c : comments)
			dtos.add(commentDto(c));
		JsonObject reply = result(true);
		reply.add("newsInfoDTOs", dtos);
		return reply;
	}

	private static JsonObject newsList(JsonArray news) {
		JsonObject reply = new JsonObject();
		reply.add("newsInfoDTOs", news);
		return reply;
	}

	private static JsonObject userDto(JsonObject user) {
		JsonObject dto = new JsonObject();
		dto.addProperty("userId", str(user, "userId"));
		dto.addProperty("userName", str(user, "name"));
		dto.addProperty("photo", str(user, "photo"));
		return dto;
	}

	private static boolean signedIn(NewsServer.Request req) {
		return find("users", "userId", req.str("userId")) != null;
	}

	private static JsonObject news(NewsServer.Request req) {
		return find("news", "newsId", req.str("newsId"));
	}

	private static JsonObject key(NewsServer.Request req) {
		JsonObject key = new JsonObject();
		key.addProperty("userId", req.str("userId"));
		key.addProperty("newsId", req.str("newsId"));
		return key;
	}

	private static JsonObject key(JsonObject mark) {
		JsonObject key = new JsonObject();
		key.addProperty("newsId", str(mark, "newsId"));
		return key;
	}

	/** The entry of list (favorites, praises) for this user and news, or null. */
	private static JsonObject mark(String list, NewsServer.Request req) {
		for (JsonElement e : list(list)) {
			JsonObject m = e.getAsJsonObject();
			if (str(m, "userId").equals(req.str("userId")) && str(m, "newsId").equalsIgnoreCase(req.str("newsId")))
				return m;
		}
		return null;
	}

	private static JsonObject result(boolean result) {
		JsonObject reply = new JsonObject();
		reply.addProperty("result", result);
		return reply;
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}
}
