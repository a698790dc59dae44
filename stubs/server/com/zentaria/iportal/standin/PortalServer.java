/*
 * Stand-in for the app's portal server (test code, not part of the app): a plain-JDK HTTP server
 * that answers the app's service calls from its own data. Tests start it in their JVM; main runs
 * it alone.
 */
package com.zentaria.iportal.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads the app's settings file (commonUrl, aesKey) and listens on 127.0.0.1 at the port of
 * commonUrl. Each endpoint is registered by its path below commonUrl, matched without regard to
 * case; GET and POST are both taken, parameters come from the query. Every request is kept in
 * requests().
 */
public final class PortalServer {

	static final String SETTINGS = "/com/zentaria/iportal/jni/server.properties";

	private final URI commonUrl;
	private final ParamCipher cipher;
	private final PortalData data;
	private final BookData books;
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private final Map<String, FileEndpoint> files = new HashMap<String, FileEndpoint>();
	private final List<Request> requests = new CopyOnWriteArrayList<Request>();
	private HttpServer server;

	/** A server holding a fresh copy of the starting data; start() opens it. */
	public PortalServer() throws IOException {
		Properties settings = new Properties();
		try (InputStream in = PortalServer.class.getResourceAsStream(SETTINGS)) {
			if (in == null) {
				throw new IOException("no " + SETTINGS + " on the class path");
			}
			settings.load(in);
		}
		commonUrl = URI.create(settings.getProperty("commonUrl"));
		cipher = new ParamCipher(settings.getProperty("aesKey"));
		data = PortalData.load();
		books = BookData.load(commonUrl.toString());

		endpoint(AutoLoginCheckEndpoint.PATH, new AutoLoginCheckEndpoint(data));
		endpoint(EmpBaseInfoEndpoint.PATH, new EmpBaseInfoEndpoint(data, commonUrl.getHost()));
		endpoint(MyBooksEndpoint.PATH, new MyBooksEndpoint(data, books));
		endpoint(DeleteMyBookEndpoint.PATH, new DeleteMyBookEndpoint(books));
		endpoint(RecommendedBooksEndpoint.PATH, new RecommendedBooksEndpoint(books));
		endpoint(RankedBooksEndpoint.PATH, new RankedBooksEndpoint(books));
		endpoint(BookCategoriesEndpoint.PATH, new BookCategoriesEndpoint(books));
		endpoint(CategoryBooksEndpoint.PATH, new CategoryBooksEndpoint(books));
		endpoint(MagazineIssuesEndpoint.PATH, new MagazineIssuesEndpoint(books));
		endpoint(BookDetailEndpoint.PATH, new BookDetailEndpoint(books));
		endpoint(BookCommentsEndpoint.PATH, new BookCommentsEndpoint(data, books));
		endpoint(PublishCommentEndpoint.PATH, new PublishCommentEndpoint(books));
		endpoint(PublishPraiseEndpoint.PATH, new PublishPraiseEndpoint(books));
		endpoint(AddToShelfEndpoint.PATH, new AddToShelfEndpoint(books));
		endpoint(DownloadBookEndpoint.PATH, new DownloadBookEndpoint(books));
		endpoint(BookAgendaEndpoint.PATH, new BookAgendaEndpoint(books));
		file(BookFileEndpoint.PATH, new BookFileEndpoint(books));
		file(PdfPageEndpoint.PATH, new PdfPageEndpoint());
	}

	private void endpoint(String path, Endpoint endpoint) {
		endpoints.put(path.toLowerCase(Locale.ROOT), endpoint);
	}

	private void file(String path, FileEndpoint file) {
		files.put(path.toLowerCase(Locale.ROOT), file);
	}

	public synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		int port = commonUrl.getPort() < 0 ? 80 : commonUrl.getPort();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The requests received so far, oldest first. */
	public List<Request> requests() {
		return new ArrayList<Request>(requests);
	}

	public PortalData data() {
		return data;
	}

	public BookData books() {
		return books;
	}

	public ParamCipher cipher() {
		return cipher;
	}

	/** The base URL the app is set to: commonUrl of the settings file. */
	public String url() {
		return commonUrl.toString();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			exchange.getRequestBody().readAllBytes();
			URI uri = exchange.getRequestURI();
			String base = commonUrl.getPath().isEmpty() ? "/" : commonUrl.getPath();
			String path = uri.getPath().startsWith(base) ? uri.getPath().substring(base.length()) : uri.getPath();
			Request request = new Request(exchange.getRequestMethod(), path, uri.getRawQuery(), cipher);
			requests.add(request);

			Endpoint endpoint = endpoints.get(path.toLowerCase(Locale.ROOT));
			FileEndpoint file = files.get(path.toLowerCase(Locale.ROOT));
			byte[] bytes = file == null ? null : file.file(request);
			if (file != null) {
				reply(exchange, bytes == null ? 404 : 200, "application/octet-stream",
						bytes == null ? ("no file " + uri).getBytes(StandardCharsets.UTF_8) : bytes);
			} else if (!"GET".equals(request.method()) && !"POST".equals(request.method())) {
				reply(exchange, 405, "text/plain", "only GET and POST");
			} else if (endpoint == null) {
				reply(exchange, 404, "text/plain", "no endpoint " + path);
			} else {
				String body;
				try {
					body = endpoint.answer(request).toString();
				} catch (IllegalArgumentException e) {
					reply(exchange, 400, "text/plain", e.getMessage());
					return;
				}
				reply(exchange, 200, "application/json", body);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(exchange, 500, "text/plain", String.valueOf(e));
		} finally {
			exchange.close();
		}
	}

	private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
		reply(exchange, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Runs the stand-in alone until the process is stopped. */
	public static void main(String[] args) throws IOException {
		final PortalServer portal = new PortalServer();
		portal.start();
		Runtime.getRuntime().addShutdownHook(new Thread(portal::stop));
		System.out.println("Portal server stand-in listening at " + portal.url());
	}
}
