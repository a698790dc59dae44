/*
 * Stand-in for the app's portal server (test code, not part of the app): the data it holds,
 * loaded from its starting data file standin/users.properties (stubs/data), and what it stores:
 * notices and the app's crash reports.
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;

/**
 * The users, by employee number; the text messages with one-time codes sent to their phones; the
 * notices added (each a map MODULE, TITLE, CONTENT, the keys of the push message) and the crash
 * reports the app sent (each a map of the report's fields). Each PortalServer loads a fresh copy
 * from the data file, and its endpoints change only that copy. Every method locks this object.
 */
public final class PortalData {

	static final String USERS_FILE = "/standin/users.properties";
	private static final String INFO = ".info.";
	private static final DateTimeFormatter LOGIN_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final List<Map<String, String>> notices = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> appExceptions = new ArrayList<Map<String, String>>();
	private OfficeData office;
	private final List<Sms> messages = new ArrayList<Sms>();
	private final Random random = new Random();

	static PortalData load() throws IOException {
		Properties file = DataFile.load(USERS_FILE);
		PortalData data = new PortalData();
		data.office = OfficeData.load();
		for (String empNo : DataFile.list(file.getProperty("users"))) {
			User user = new User(empNo);
			user.account = file.getProperty(empNo + ".account", empNo);
			user.password = file.getProperty(empNo + ".password", "");
			user.initialPassword = Boolean.parseBoolean(file.getProperty(empNo + ".initialPassword"));
			user.phone = file.getProperty(empNo + ".phone", "");
			for (String device : DataFile.list(file.getProperty(empNo + ".devices"))) {
				String[] login = device.split("@");
				user.devices.add(login[0]);
				user.lastLogins.put(login[0], login[1]);
			}
			for (String name : file.stringPropertyNames()) {
				if (name.startsWith(empNo + INFO)) {
					user.info.put(name.substring(empNo.length() + INFO.length()), file.getProperty(name));
				}
			}
			data.users.put(empNo, user);
		}
		return data;
	}

	/** The office forms, sign passwords and rule confirmations (standin/office.properties). */
	public OfficeData office() {
		return office;
	}

	/** The user with this employee number or account (case ignored), or null. */
	public synchronized User user(String id) {
		if (id == null) {
			return null;
		}
		for (User user : users.values()) {
			if (user.empNo.equalsIgnoreCase(id) || user.account.equalsIgnoreCase(id)) {
				return user;
			}
		}
		return null;
	}

	/**
	 * The user who has logged in from the device with this unique id (DeviceUtil.getUuid) and
	 * Android ID, or null.
	 */
	public synchronized User userOnDevice(String uniqueId, String androidId) {
		UUID uuid = UUID.fromString(uniqueId);
		if (androidId == null || uuid.getMostSignificantBits() != androidId.hashCode()) {
			return null;
		}
		for (User user : users.values()) {
			for (String imei : user.devices) {
				if (madeOn(imei, uuid)) {
					return user;
				}
			}
		}
		return null;
	}

	/**
	 * Whether the app made this unique id on the device with this IMEI. The app sends the IMEI
	 * when it logs in, and later only its unique id, which it builds as UUID(Android ID hash,
	 * IMEI hash << 32 | SIM serial hash).
	 */
	private static boolean madeOn(String imei, UUID uuid) {
		long low = uuid.getLeastSignificantBits();
		return low == (((long) imei.hashCode() << 32) | (int) low);
	}

	/**
	 * The user has logged in from this device (its IMEI) now: from now on the device is this
	 * user's only.
	 */
	public synchronized void recordLogin(User user, String deviceId) {
		for (User other : users.values()) {
			other.devices.remove(deviceId);
			other.lastLogins.remove(deviceId);
		}
		user.devices.add(deviceId);
		user.lastLogins.put(deviceId, LocalDateTime.now().format(LOGIN_TIME));
	}

	/** The app on the device with this unique id takes the user's pushes: no other user's now. */
	synchronized void connectPush(User user, String uniqueId) {
		for (User other : users.values()) {
			other.pushDevices.remove(uniqueId);
		}
		user.pushDevices.add(uniqueId);
	}

	/** The user has logged out on the device with this unique id: it is no longer the user's. */
	public synchronized void recordLogout(User user, String uniqueId) {
		UUID uuid = UUID.fromString(uniqueId);
		for (String imei : new ArrayList<String>(user.devices)) {
			if (madeOn(imei, uuid)) {
				user.devices.remove(imei);
				user.lastLogins.remove(imei);
			}
		}
	}

	/** Sends a text message with a new six-digit one-time code for the user to this phone. */
	synchronized Sms sendCode(User user, String phone) {
		Sms sms = new Sms(String.valueOf(1001 + messages.size()), user, phone,
				String.format("%06d", random.nextInt(1000000)));
		messages.add(sms);
		return sms;
	}

	/** The message with this id, or null. */
	synchronized Sms message(String id) {
		for (Sms sms : messages) {
			if (sms.id.equals(id)) {
				return sms;
			}
		}
		return null;
	}

	/** The code of the last text message sent to this phone, or null: what the user reads. */
	public synchronized String lastCode(String phone) {
		for (int i = messages.size() - 1; i >= 0; i--) {
			if (messages.get(i).phone.equals(phone)) {
				return messages.get(i).code;
			}
		}
		return null;
	}

	/** A text message with a one-time code; used marks a code that has done its work. */
	static final class Sms {
		final String id;
		final User user;
		final String phone;
		final String code;
		boolean used;

		Sms(String id, User user, String phone, String code) {
			this.id = id;
			this.user = user;
			this.phone = phone;
			this.code = code;
		}

		/** Whether this unused message went to this user with this code. */
		boolean matches(User user, String code) {
			return !used && this.user == user && this.code.equals(code);
		}
	}

	/** Adds a notice for every user, and returns the users. */
	public synchronized List<User> addNotice(String module, String title, String content) {
		Map<String, String> notice = new LinkedHashMap<String, String>();
		notice.put("MODULE", module);
		notice.put("TITLE", title);
		notice.put("CONTENT", content);
		notices.add(notice);
		return new ArrayList<User>(users.values());
	}

	public synchronized void addAppException(Map<String, String> report) {
		appExceptions.add(report);
	}

	/** The crash reports received, oldest first. */
	public synchronized List<Map<String, String>> appExceptions() {
		return new ArrayList<Map<String, String>>(appExceptions);
	}
}
