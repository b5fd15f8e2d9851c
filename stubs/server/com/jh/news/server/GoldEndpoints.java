package com.jh.news.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import static com.jh.news.server.NewsServer.data;
import static com.jh.news.server.NewsServer.find;
import static com.jh.news.server.NewsServer.list;
import static com.jh.news.server.NewsServer.str;

/**
 * Replacement: the gold services. Balances in "goldAccounts" (userId, gold, pwd), trades in
 * "goldTrades" (ownerId, tradeTime, remark, gold; negative is spent), withdrawal accounts in
 * "goldWithdrawAccounts", earn methods per app in "goldEarnMethods", charge options in
 * "goldChargeOptions", the money a gold is worth in "goldRate". Replies use the gold DTOs' keys:
 * code (0 is done) and message, or data.
 */
public class GoldEndpoints {

	private static final String CENTER = "Pelmedor.AMP.FSP.SV.GoldCenterSV.svc/";
	private static final String ACCOUNT = "Pelmedor.AMP.FSP.SV.GoldAccountSV.svc/";

	static void register(NewsServer s) {
		s.on(CENTER + "GetIncomeRank", req -> {
			List<JsonObject> rank = new ArrayList<JsonObject>();
			for (JsonElement e : list("goldAccounts")) {
				String userId = str(e.getAsJsonObject(), "userId");
				long income = 0;
				for (JsonElement t : list("goldTrades"))
					if (userId.equals(str(t.getAsJsonObject(), "ownerId")))
						income += Math.max(0, t.getAsJsonObject().get("gold").getAsLong());
				JsonObject item = new JsonObject();
				JsonObject user = find("users", "userId", userId);
				item.addProperty("userName", user == null ? userId : str(user, "name"));
				item.addProperty("income", income);
				rank.add(item);
			}
			Collections.sort(rank, (a, b) -> Long.compare(b.get("income").getAsLong(), a.get("income").getAsLong()));
			return reply(page(rank, req.num("fromIndex", 0), req.num("count", rank.size())));
		});
		s.on(CENTER + "GetBalanceAndRate", req -> {
			JsonObject balance = new JsonObject();
			balance.addProperty("balance", gold(req.str("ownerId")));
			balance.add("rate", data().get("goldRate"));
			JsonObject reply = new JsonObject();
			reply.add("data", balance);
			return reply;
		});
		s.on(CENTER + "GetChargeOptions", req -> reply(list("goldChargeOptions")));
		s.on(CENTER + "GetEarnMethods", req -> {
			JsonArray methods = new JsonArray();
			for (JsonElement e : list("goldEarnMethods"))
				if (e.getAsJsonObject().get("appId").getAsString().equals(req.str("appId")))
					methods.add(e);
			return methods.size() == 0 ? result(1, "no earn methods for this app") : reply(methods);
		});
		s.on(ACCOUNT + "GetSummary", req -> {
			JsonObject reply = new JsonObject();
			reply.addProperty("gold", gold(req.str("ownerId")));
			return reply;
		});
		s.on(ACCOUNT + "HasPassword", req -> {
			JsonObject account = find("goldAccounts", "userId", req.str("ownerId"));
			return account != null && str(account, "pwd") != null ? result(0, "has password") : result(1, "no password");
		});
		s.on(ACCOUNT + "ChangePassword", req -> {
			JsonObject account = find("goldAccounts", "userId", req.str("ownerId"));
			if (account == null)
				return result(1, "no such gold account");
			if (str(account, "pwd") != null && !str(account, "pwd").equals(req.str("oldPwd")))
				return result(1, "wrong password");
			account.addProperty("pwd", req.str("newPwd"));
			return result(0, "password set");
		});
		s.on(ACCOUNT + "GetWithdrawAccounts", req -> {
			List<JsonObject> mine = new ArrayList<JsonObject>();
			for (JsonElement e : list("goldWithdrawAccounts"))
				if (req.str("ownerId").equals(str(e.getAsJsonObject(), "ownerId")))
					mine.add(e.getAsJsonObject());
			return reply(page(mine, req.num("fromIndex", 0), req.num("count", mine.size())));
		});
		s.on(ACCOUNT + "AddWithdrawAccount", req -> {
			list("goldWithdrawAccounts").add(req.body);
			return result(0, "account added");
		});
		s.on(ACCOUNT + "DeleteWithdrawAccount", req -> {
			for (Iterator<JsonElement> it = list("goldWithdrawAccounts").iterator(); it.hasNext();) {
				JsonObject a = it.next().getAsJsonObject();
				if (req.str("ownerId").equals(str(a, "ownerId")) && req.str("acntNumber").equals(str(a, "acntNumber"))) {
					it.remove();
					return result(0, "account deleted");
				}
			}
			return result(1, "no such account");
		});
		s.on(ACCOUNT + "Withdraw", req -> {
			JsonObject account = find("goldAccounts", "userId", req.str("ownerId"));
			long amount = req.body.get("gold").getAsLong();
			if (account == null || str(account, "pwd") == null || !str(account, "pwd").equals(req.str("pwd")))
				return result(1, "wrong password");
			if (amount <= 0 || amount > gold(req.str("ownerId")))
				return result(1, "not enough gold");
			move(req.str("ownerId"), -amount, "Withdrawal to " + req.str("acntNumber"));
			return result(0, "withdrawal applied");
		});
		s.on(ACCOUNT + "Transfer", req -> {
			String owner = req.str("ownerId");
			JsonObject receiver = find("users", "userId", req.str("receiverId"));
			if (receiver == null)
				receiver = find("users", "account", req.str("receiverId"));
			long amount = req.body.get("gold").getAsLong();
			if (receiver == null || str(receiver, "userId").equals(owner))
				return result(1, "no such receiver");
			if (amount <= 0 || amount > gold(owner))
				return result(1, "not enough gold");
			JsonObject sender = find("users", "userId", owner);
			move(owner, -amount, "Transfer to " + str(receiver, "name"));
			move(str(receiver, "userId"), amount, "Transfer from " + (sender == null ? owner : str(sender, "name")));
			return result(0, "transferred");
		});
		s.on(ACCOUNT + "GetTrades", req -> {
			List<JsonObject> mine = new ArrayList<JsonObject>();
			for (JsonElement e : list("goldTrades"))
				if (req.str("ownerId") != null && req.str("ownerId").equals(str(e.getAsJsonObject(), "ownerId")))
					mine.add(0, e.getAsJsonObject());
			return reply(page(mine, req.num("fromIndex", 0), req.num("count", mine.size())));
		});
		s.on("alipay/chargenopay", req -> result(1, "unpaid"));
		s.on("gold/game/*", req -> "<html><head><title>Scratch card</title></head><body><h1>Scratch card</h1>"
				+ "<button onclick=\"shareJS.shareGame()\">Share</button></body></html>");
	}

	/** The user's balance; a user without a gold account has none. */
	private static long gold(String userId) {
		JsonObject account = find("goldAccounts", "userId", userId);
		return account == null ? 0 : account.get("gold").getAsLong();
	}

	/** Adds amount to the user's balance (opening an account) and records the trade. */
	private static void move(String userId, long amount, String remark) {
		JsonObject account = find("goldAccounts", "userId", userId);
		if (account == null) {
			account = new JsonObject();
			account.addProperty("userId", userId);
			account.addProperty("gold", 0);
			list("goldAccounts").add(account);
		}
		account.addProperty("gold", gold(userId) + amount);
		JsonObject trade = new JsonObject();
		trade.addProperty("ownerId", userId);
		trade.addProperty("tradeTime", NewsServer.format(new Date()));
		trade.addProperty("remark", remark);
		trade.addProperty("gold", amount);
		list("goldTrades").add(trade);
	}

	private static JsonArray page(List<JsonObject> all, int from, int count) {
		JsonArray page = new JsonArray();
		for (int i = from; i < all.size() && i - from < count; i++)
			page.add(all.get(i));
		return page;
	}

	private static JsonObject reply(JsonElement data) {
		JsonObject reply = new JsonObject();
		reply.add("data", data);
		return reply;
	}

	private static JsonObject result(int code, String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", code);
		reply.addProperty("message", message);
		return reply;
	}
}
