/*
 * Stand-in for the app's portal server (test code, not part of the app): a plain-JDK HTTP server
 * that answers the app's service calls from its own data, with its push part (PushServer). Tests
 * start it in their JVM; main runs it alone.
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
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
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
 * case (one that takes its argument as the last segment of the path by the path up to it); GET
 * and POST are both taken, parameters come from the query. Every request is kept in
 * requests(). The push part listens on pushHost of the settings; startPush() starts it (only the
 * tests that need it start it, since its port is fixed).
 */
public final class PortalServer {

	static final String SETTINGS = "/com/zentaria/iportal/jni/server.properties";

	private final URI commonUrl;
	private final ParamCipher cipher;
	private final PortalData data;
	private final OfflineData offline;
	private final HrData hr;
	private final PushServer push;
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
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
		offline = OfflineData.load();
		hr = HrData.load();
		push = new PushServer(settings.getProperty("pushHost"));

		endpoint(AutoLoginCheckEndpoint.PATH, new AutoLoginCheckEndpoint(data));
		endpoint(EmpBaseInfoEndpoint.PATH, new EmpBaseInfoEndpoint(data, commonUrl.getHost()));
		endpoint(UpdateDataEndpoint.PATH, new UpdateDataEndpoint(offline));
		endpoint(AppExceptionEndpoint.PATH, new AppExceptionEndpoint(data));
		endpoint(AssessInfoEndpoint.PATH, new AssessInfoEndpoint(data));
		endpoint(CheckPasswordEndpoint.PATH, new CheckPasswordEndpoint(data));
		endpoint(WaitSignTotalEndpoint.PATH, new WaitSignTotalEndpoint(data));
		endpoint(WaitSignListEndpoint.PATH, new WaitSignListEndpoint(data));
		endpoint(WaitSignDetailEndpoint.PATH, new WaitSignDetailEndpoint(data));
		endpoint(FormSignEndpoint.PATH, new FormSignEndpoint(data));
		endpoint(OngoingTrackingEndpoint.PATH, new OngoingTrackingEndpoint(data));
		endpoint(CloseTrackingEndpoint.PATH, new CloseTrackingEndpoint(data));
		endpoint(CancelFormEndpoint.PATH, new CancelFormEndpoint(data));
		endpoint(RewardSignEndpoint.PATH, new RewardSignEndpoint(data));
		endpoint(CheckLeaveEndpoint.PATH, new CheckLeaveEndpoint(data, offline, hr));
		endpoint(LeaveBaseInfoEndpoint.PATH, new LeaveBaseInfoEndpoint(data, hr));
		endpoint(SubmitLeaveEndpoint.PATH, new SubmitLeaveEndpoint(data, offline, hr));
		endpoint(LeaveDeputyEndpoint.PATH, new LeaveDeputyEndpoint(data, hr));
		endpoint(EmpInfoEndpoint.PATH, new EmpInfoEndpoint(data));
		endpoint(LeaveTrackingEndpoint.PATH, new LeaveTrackingEndpoint(data, offline, hr));
		endpoint(CancelLeaveEndpoint.PATH, new CancelLeaveEndpoint(hr));
		endpoint(LeaveInfoEndpoint.PATH, new LeaveInfoEndpoint(data, offline, hr));
		endpoint(OvertimeEndpoint.PATH, new OvertimeEndpoint(data, hr));
		endpoint(CardAttendEndpoint.PATH, new CardAttendEndpoint(data, hr));
		endpoint(GuardTotalEndpoint.PATH, new GuardTotalEndpoint(hr));
		endpoint(GuardDetailEndpoint.PATH, new GuardDetailEndpoint(hr));
		endpoint(GuardExceptionEndpoint.PATH, new GuardExceptionEndpoint(hr));
	}

	private void endpoint(String path, Endpoint endpoint) {
		endpoints.put(path.toLowerCase(Locale.ROOT), endpoint);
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
		push.stop();
	}

	public void startPush() throws IOException {
		push.start();
	}

	/**
	 * Adds a notice for every user to the data and queues it as a push (command 32,
	 * {"PushData":{"MODULE","CONTENT","TITLE"}}) for each device each user has logged in from.
	 */
	public void addNotice(String module, String title, String content) {
		Json message = Json.object().put("PushData",
				Json.object().put("MODULE", module).put("CONTENT", content).put("TITLE", title));
		for (User user : data.addNotice(module, title, content)) {
			for (String device : user.getDevices()) {
				push.queue(pushClientId(device), message.toString());
			}
		}
	}

	/** The id the app's push client sends from this device: MD5 of the device's uuid, encrypted. */
	public byte[] pushClientId(String deviceUuid) {
		try {
			return MessageDigest.getInstance("MD5").digest(cipher.encrypt(deviceUuid).getBytes(StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The requests received so far, oldest first. */
	public List<Request> requests() {
		return new ArrayList<Request>(requests);
	}

	public PortalData data() {
		return data;
	}

	public OfflineData offline() {
		return offline;
	}

	public HrData hr() {
		return hr;
	}

	public PushServer push() {
		return push;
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
			if (endpoint == null) {
				// An operation that takes its argument as the last segment of the path.
				endpoint = endpoints.get(path.substring(0, path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT));
			}
			if (!"GET".equals(request.method()) && !"POST".equals(request.method())) {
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
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Runs the stand-in alone until the process is stopped. */
	public static void main(String[] args) throws IOException {
		final PortalServer portal = new PortalServer();
		portal.start();
		portal.startPush();
		Runtime.getRuntime().addShutdownHook(new Thread(portal::stop));
		System.out.println("Portal server stand-in listening at " + portal.url());
	}
}
