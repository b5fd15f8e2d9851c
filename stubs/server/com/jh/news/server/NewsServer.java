package com.jh.news.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jh.util.GsonUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement: the paper's server. An HTTP server on 127.0.0.1 at the port of assets/ipfile.xml,
 * started in-process; its data comes from data.json beside this package and every change stays in
 * memory. Each area's endpoints live in an XxxEndpoints class with static register(NewsServer).
 * Requests are handled one at a time, so endpoints read and change data() freely.
 */
public class NewsServer {

	/** Answers a request: a String or byte[] is sent as it is, anything else as JSON. */
	public interface Endpoint {
		Object answer(Request req) throws Exception;
	}

	/** One request: its path (no leading "/"), query parameters, body text and the body as a JSON object. */
	public static class Request {
		public final String path;
		public final Map<String, String> query = new HashMap<String, String>();
		public final String text;
		public final JsonObject body;

		Request(String path, String rawQuery, String text) {
			this.path = path;
			this.text = text;
			JsonElement json = null;
			try {
				json = JsonParser.parseString(text);
			} catch (Exception e) {
			}
			body = json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
			if (rawQuery != null)
				for (String pair : rawQuery.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0)
						query.put(pair.substring(0, eq), pair.substring(eq + 1));
				}
		}

		public String str(String key) {
			return body == null ? null : NewsServer.str(body, key);
		}

		public int num(String key, int def) {
			String s = str(key);
			return s == null || s.isEmpty() ? def : Integer.parseInt(s);
		}

		public Date date(String key) {
			return body == null ? null : NewsServer.date(body, key);
		}
	}

	/** gson with the app's date format, for replies and for turning data into DTOs. */
	public static final Gson gson = new GsonBuilder().setDateFormat(GsonUtil.DATE_FORMAT).create();
	public static final String ROOT = "stubs/server/";
	public static final String BASE = readAddress();
	private static final String STOP_KEY = "com.jh.news.server.stop";
	private static NewsServer server;

	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private HttpServer http;
	private Runnable stop;
	private JsonObject data;

	private NewsServer() {
		NewsEndpoints.register(this);
		AppEndpoints.register(this);
		GoldEndpoints.register(this);
		ArticleEndpoints.register(this);
		StartEndpoints.register(this);
	}

	/**
	 * Starts the server in this process once; later calls return the running one. A server that
	 * another class loader (another test sandbox) started gives up the port to this one; a port
	 * held by another process is waited for (up to a minute).
	 */
	public static synchronized NewsServer startOnce() throws Exception {
		if (server == null || System.getProperties().get(STOP_KEY) != server.stop) {
			Object other = System.getProperties().get(STOP_KEY);
			if (other instanceof Runnable)
				((Runnable) other).run();
			final NewsServer s = new NewsServer();
			s.load();
			URI uri = URI.create(BASE);
			for (int tries = 0; s.http == null; tries++) {
				try {
					s.http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
				} catch (BindException e) {
					if (tries == 120)
						throw e;
					Thread.sleep(500);
				}
			}
			s.http.createContext("/", exchange -> s.handle(exchange));
			s.http.start();
			s.stop = () -> s.http.stop(0);
			System.getProperties().put(STOP_KEY, s.stop);
			server = s;
		}
		return server;
	}

	/** Drops every change: the data is the seed data again. */
	public static synchronized void reset() throws Exception {
		startOnce().load();
	}

	/** The running server's data: data.json's top-level keys, with all changes made since. */
	public static JsonObject data() {
		return server.data;
	}

	public static void main(String[] args) throws Exception {
		startOnce();
		System.out.println("News server on " + BASE);
	}

	private synchronized void load() throws Exception {
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ROOT + "data.json")),
				StandardCharsets.UTF_8)).getAsJsonObject();
	}

	/**
	 * Registers an endpoint under the path the app puts after the address, e.g.
	 * "Pelmedor.AMP.News.SV.AppNews3SV.svc/QueryParts"; case and slashes at the joins do not
	 * matter. A path ending in "*" takes every path that starts with it.
	 */
	public void on(String path, Endpoint endpoint) {
		endpoints.put(key(path), endpoint);
	}

	private static String key(String path) {
		return path.replaceAll("/+", "/").replaceAll("^/", "").toLowerCase();
	}

	private void handle(HttpExchange exchange) {
		int code = 200;
		byte[] out;
		String type = "application/json; charset=utf-8";
		try {
			ByteArrayOutputStream in = new ByteArrayOutputStream();
			InputStream body = exchange.getRequestBody();
			byte[] buf = new byte[4096];
			int n;
			while ((n = body.read(buf)) > 0)
				in.write(buf, 0, n);
			URI uri = exchange.getRequestURI();
			String path = key(uri.getRawPath());
			Endpoint endpoint = endpoints.get(path);
			for (Map.Entry<String, Endpoint> e : endpoints.entrySet())
				if (endpoint == null && e.getKey().endsWith("*")
						&& path.startsWith(e.getKey().substring(0, e.getKey().length() - 1)))
					endpoint = e.getValue();
			if (endpoint == null) {
				code = 404;
				out = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
			} else {
				Object reply;
				synchronized (this) {
					reply = endpoint.answer(new Request(uri.getRawPath().replaceAll("^/+", ""), uri.getRawQuery(),
							in.toString("UTF-8")));
				}
				if (reply instanceof byte[]) {
					out = (byte[]) reply;
					type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
				} else {
					String text = reply instanceof String ? (String) reply : gson.toJson(reply);
					if (text.startsWith("<"))
						type = "text/html; charset=utf-8";
					out = text.getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			code = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		try {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(code, out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Shared helpers for the endpoints.

	/** The top-level array under key, created empty when data.json has none. */
	public static JsonArray list(String key) {
		if (!data().has(key))
			data().add(key, new JsonArray());
		return data().getAsJsonArray(key);
	}

	/** The first object of list(key) whose field idKey equals id, or null. */
	public static JsonObject find(String key, String idKey, String id) {
		for (JsonElement e : list(key))
			if (id != null && id.equalsIgnoreCase(str(e.getAsJsonObject(), idKey)))
				return e.getAsJsonObject();
		return null;
	}

	public static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	public static Date date(JsonObject o, String key) {
		String s = str(o, key);
		try {
			return s == null ? null : new SimpleDateFormat(GsonUtil.DATE_FORMAT).parse(s);
		} catch (ParseException e) {
			throw new IllegalArgumentException(s);
		}
	}

	public static String format(Date date) {
		return new SimpleDateFormat(GsonUtil.DATE_FORMAT).format(date);
	}

	/** The file's bytes, from the files folder beside data.json. */
	public static byte[] file(String name) throws Exception {
		return Files.readAllBytes(Paths.get(ROOT + "files/" + name));
	}

	private static String readAddress() {
		try {
			String xml = new String(Files.readAllBytes(Paths.get("src/main/assets/ipfile.xml")),
					StandardCharsets.UTF_8);
			Matcher m = Pattern.compile("<NewsAddress>\\s*(http://[^:/<]+:\\d+)").matcher(xml);
			m.find();
			return m.group(1);
		} catch (Exception e) {
			throw new IllegalStateException("src/main/assets/ipfile.xml has no NewsAddress", e);
		}
	}
}
