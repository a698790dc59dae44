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
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads the app's settings file (commonUrl, aesKey) and listens on 127.0.0.1 at the port of
 * commonUrl. Each endpoint is registered by its path below commonUrl, matched without regard to
 * case (one that takes its argument as the last segment of the path by the path up to it); GET
 * and POST are both taken, parameters come from the query. Web pages and files are served as they
 * are from the data folder, and the head icon of the user asked for; the path pic/NAME answers the
 * picture standin/pic/NAME of the data. Every request is kept in requests(). The push part listens
 * on pushHost of the settings; startPush() starts it (only the tests that need it start it, since
 * its port is fixed).
 */
public final class PortalServer {

	static final String SETTINGS = "/com/zentaria/iportal/jni/server.properties";
	/** A user's head icon, ?userno=employee number (ServiceUrls.picInfoUrl). */
	static final String HEAD_ICON = "eispwf/common/GetPicInfo.aspx";

	private final URI commonUrl;
	private final ParamCipher cipher;
	private final PortalData data;
	private final OfflineData offline;
	private final HrData hr;
	private final PushServer push;
	private final PrizeData prizes;
	private final MainScreenData mainScreen;
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private final Map<String, String> files = new HashMap<String, String>();
	private final BookData books;
	private final Map<String, FileEndpoint> fileEndpoints = new HashMap<String, FileEndpoint>();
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
		endpoint(AppNewsEndpoint.PATH, new AppNewsEndpoint(data, hr));
		NoticeBoard notices = NoticeBoard.load();
		file(NoticePageEndpoint.PATH, new NoticePageEndpoint(notices));
		endpoint(BannerListEndpoint.PATH, new BannerListEndpoint(data, notices, commonUrl.toString(), cipher));
		endpoint(NoticeListEndpoint.PATH, new NoticeListEndpoint(data, notices));
		endpoint(NoticePraiseEndpoint.PATH, new NoticePraiseEndpoint(data, notices));
		ActivityBoard activities = ActivityBoard.load();
		file(ActivityPageEndpoint.PATH, new ActivityPageEndpoint(activities));
		endpoint(ActivityListEndpoint.PATH, new ActivityListEndpoint(data, activities));
		endpoint(ActivityItemsEndpoint.PATH, new ActivityItemsEndpoint(data, activities));
		endpoint(ActivityEnrollEndpoint.PATH, new ActivityEnrollEndpoint(data, activities));
		endpoint(ActivityRecordsEndpoint.PATH, new ActivityRecordsEndpoint(data, activities));
		endpoint(FirstLoginCheckEndpoint.PATH, new FirstLoginCheckEndpoint(data));
		endpoint(KouLingLoginEndpoint.PATH, new KouLingLoginEndpoint(data));
		endpoint(MobileTypeEndpoint.PATH, new MobileTypeEndpoint(data));
		endpoint(OneTimePasswordEndpoint.PATH, new OneTimePasswordEndpoint(data));
		endpoint(PasswordStatusEndpoint.PATH, new PasswordStatusEndpoint(data));
		endpoint(NewPasswordEndpoint.PATH, new NewPasswordEndpoint(data));
		endpoint(SetPasswordEndpoint.PATH, new SetPasswordEndpoint(data));
		endpoint(ChangePasswordEndpoint.PATH, new ChangePasswordEndpoint(data));
		endpoint(LoginOutEndpoint.PATH, new LoginOutEndpoint(data));
		endpoint(DeviceLockEndpoint.PATH, new DeviceLockEndpoint(data));
		endpoint(SignClauseEndpoint.PATH, new SignClauseEndpoint(data));
		endpoint(CheckUpdateEmpInfoEndpoint.PATH, new CheckUpdateEmpInfoEndpoint(data));
		endpoint(UpdateEmpInfoNewEndpoint.PATH, new UpdateEmpInfoNewEndpoint(data));
		mainScreen = MainScreenData.load();
		endpoint(SignRewardEndpoint.PATH, new SignRewardEndpoint(data, mainScreen));
		endpoint(ConnectPushEndpoint.PATH, new ConnectPushEndpoint(data));
		endpoint(PushListEndpoint.PATH, new PushListEndpoint(data, mainScreen));
		endpoint(CareInfoEndpoint.PATH, new CareInfoEndpoint(data, mainScreen));
		ServiceDesk desk = ServiceDesk.load();
		endpoint(MessageTypesEndpoint.PATH, new MessageTypesEndpoint(desk, url()));
		endpoint(InsertMessageEndpoint.PATH, new InsertMessageEndpoint(data, desk));
		endpoint(MyMessagesEndpoint.PATH, new MyMessagesEndpoint(data, desk));
		VersionInfoEndpoint version = new VersionInfoEndpoint(url());
		endpoint(VersionInfoEndpoint.PATH, version);

		file("iportalpz/webpage/touser.html", "touser.html");
		file("eispwf/message/about.aspx", "about.html");
		file("iportalpz/webpage/pledge.html", "pledge.html");
		file("eispwf/message/faq.aspx", "faq.html");
		file("eispwf/common/pzuserreward.html", "rules.html");
		file(version.packagePath(), version.packagePath().substring(version.packagePath().lastIndexOf('/') + 1));

		HappyTimeData happy = HappyTimeData.load();
		endpoint(TestListPageEndpoint.PATH, new TestListPageEndpoint(data, happy));
		endpoint(SetPraiseEndpoint.PATH, new SetPraiseEndpoint(data, happy, commonUrl.getHost()));
		endpoint(TestsEndpoint.PATH, new TestsEndpoint(happy));
		endpoint(TestResultEndpoint.PATH, new TestResultEndpoint(data, happy, commonUrl.getHost()));
		endpoint(UserAwardEndpoint.PATH, new UserAwardEndpoint(data, happy));
		endpoint(UserInfoEndpoint.PATH, new UserInfoEndpoint(data, happy));
		endpoint(RingMainEndpoint.PATH, new RingMainEndpoint(data, happy));
		endpoint(RingResultEndpoint.PATH, new RingResultEndpoint(data, happy));

		prizes = PrizeData.load(commonUrl.toString());
		endpoint(MainPageInfoEndpoint.PATH, new MainPageInfoEndpoint(data, mainScreen, prizes, url()));
		endpoint(SignInitEndpoint.PATH, new SignInitEndpoint(data, prizes));
		endpoint(SignEndpoint.PATH, new SignEndpoint(data, prizes, "ActionSignResult"));
		endpoint(SignEndpoint.AWARD_PATH, new SignEndpoint(data, prizes, "SubmitAwardResult"));
		endpoint(MoneyRecordEndpoint.PATH, new MoneyRecordEndpoint(data, prizes));
		endpoint(KingEggInitEndpoint.PATH, new KingEggInitEndpoint(data, prizes));
		endpoint(KingEggEndpoint.PATH, new KingEggEndpoint(data, prizes));
		endpoint(DrawMainEndpoint.PATH, new DrawMainEndpoint(data, prizes, commonUrl.getHost()));
		endpoint(DrawResultEndpoint.PATH, new DrawResultEndpoint(data, prizes, commonUrl.getHost()));
		endpoint(DrawLogEndpoint.PATH, new DrawLogEndpoint(data, prizes));
		endpoint(LimitedSpikeEndpoint.PATH, new LimitedSpikeEndpoint(data, prizes));
		endpoint(SeckillEndpoint.PATH, new SeckillEndpoint(data, prizes));
		endpoint(ActivityLogEndpoint.PATH, new ActivityLogEndpoint(data, prizes));
		endpoint(ActivityGiftEndpoint.PATH, new ActivityGiftEndpoint(data, prizes));
		endpoint(MyRightEndpoint.PATH, new MyRightEndpoint(data, prizes));
		endpoint(MyOrderEndpoint.PATH, new MyOrderEndpoint(data, prizes, commonUrl.toString()));
		file(OrderPageEndpoint.PATH, new OrderPageEndpoint(prizes));
		books = BookData.load(commonUrl.toString());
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

	/** A web page or file the server serves as it is, from its data folder standin/. */
	private void file(String path, String name) {
		files.put(path.toLowerCase(Locale.ROOT), "/standin/" + name);
	}

	/** A file the server makes for each request (a book's file, a PDF page, an order's page). */
	private void file(String path, FileEndpoint file) {
		fileEndpoints.put(path.toLowerCase(Locale.ROOT), file);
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
	 * Adds a notice for every user to the data and to each user's pushes, and queues it as a push
	 * (command 32, {"PushData":{"MODULE","CONTENT","TITLE"}}) for each device each user has logged
	 * in from or registered for pushes.
	 */
	public void addNotice(String module, String title, String content) {
		Json message = Json.object().put("PushData",
				Json.object().put("MODULE", module).put("CONTENT", content).put("TITLE", title));
		for (User user : data.addNotice(module, title, content)) {
			mainScreen.addPush(user.getEmpNo(), module, title, content);
			Set<String> devices = user.getDevices();
			synchronized (data) {
				devices.addAll(user.pushDevices);
			}
			for (String device : devices) {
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
			if (endpoint == null) {
				// An operation that takes its argument as the last segment of the path.
				endpoint = endpoints.get(path.substring(0, path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT));
			}
			String file = files.get(path.toLowerCase(Locale.ROOT));
			byte[] picture = picture(path);
			// A file may take its argument as the last segment of the path too (an order's page).
			FileEndpoint fileEndpoint = fileEndpoints.getOrDefault(path.toLowerCase(Locale.ROOT),
					fileEndpoints.get(path.substring(0, path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT)));
			byte[] bytes = fileEndpoint == null ? null : fileEndpoint.file(request);
			if (fileEndpoint != null) {
				reply(exchange, bytes == null ? 404 : 200, path.matches("(?i).*\\.(html|aspx)")
						|| fileEndpoint instanceof OrderPageEndpoint ? "text/html" : "application/octet-stream",
						bytes == null ? ("no file " + uri).getBytes(StandardCharsets.UTF_8) : bytes);
			} else if (!"GET".equals(request.method()) && !"POST".equals(request.method())) {
				reply(exchange, 405, "text/plain", "only GET and POST");
			} else if (HEAD_ICON.equalsIgnoreCase(path)) {
				User user = data.user(request.plain("userno"));
				byte[] icon = user == null ? null : mainScreen.headIcon(user.getEmpNo());
				if (icon == null) {
					reply(exchange, 404, "text/plain", "no picture");
				} else {
					reply(exchange, 200, "image/png", icon);
				}
			} else if (file != null) {
				try (InputStream in = PortalServer.class.getResourceAsStream(file)) {
					reply(exchange, 200, file.endsWith(".html") ? "text/html" : "application/octet-stream",
							in.readAllBytes());
				}
			} else if (picture != null) {
				reply(exchange, 200, "image/png", picture);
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

	/** The picture of the data (standin/pic/NAME) that the path pic/NAME asks for, or null. */
	private static byte[] picture(String path) throws IOException {
		if (!path.startsWith(PrizeData.PICTURES) || path.indexOf('/', PrizeData.PICTURES.length()) >= 0) {
			return null;
		}
		try (InputStream in = PortalServer.class.getResourceAsStream("/standin/" + path)) {
			return in == null ? null : in.readAllBytes();
		}
	}

	private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
		reply(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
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
