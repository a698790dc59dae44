/*
 * Stand-in for the app's portal server (test code, not part of the app): the data it holds,
 * loaded from its starting data file standin/users.properties (stubs/data), and what it stores:
 * notices and the app's crash reports.
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The users, by employee number; the notices added (each a map MODULE, TITLE, CONTENT, the keys of
 * the push message) and the crash reports the app sent (each a map of the report's fields). Each
 * PortalServer loads a fresh copy from the data file, and
 * its endpoints change only that copy. Every method locks this object.
 */
public final class PortalData {

	static final String USERS_FILE = "/standin/users.properties";
	private static final String INFO = ".info.";

	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final List<Map<String, String>> notices = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> appExceptions = new ArrayList<Map<String, String>>();
	private OfficeData office;

	static PortalData load() throws IOException {
		Properties file = new Properties();
		try (InputStream in = PortalData.class.getResourceAsStream(USERS_FILE)) {
			if (in == null) {
				throw new IOException("no " + USERS_FILE + " on the class path");
			}
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				file.load(reader);
			}
		}
		PortalData data = new PortalData();
		data.office = OfficeData.load();
		for (String empNo : list(file.getProperty("users"))) {
			User user = new User(empNo);
			user.account = file.getProperty(empNo + ".account", empNo);
			user.password = file.getProperty(empNo + ".password", "");
			user.phone = file.getProperty(empNo + ".phone", "");
			user.devices.addAll(list(file.getProperty(empNo + ".devices")));
			for (String name : file.stringPropertyNames()) {
				if (name.startsWith(empNo + INFO)) {
					user.info.put(name.substring(empNo.length() + INFO.length()), file.getProperty(name));
				}
			}
			data.users.put(empNo, user);
		}
		return data;
	}

	private static List<String> list(String commaSeparated) {
		List<String> items = new ArrayList<String>();
		if (commaSeparated != null) {
			for (String item : commaSeparated.split(",")) {
				if (!item.trim().isEmpty()) {
					items.add(item.trim());
				}
			}
		}
		return items;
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

	/** The user who has logged in from one of these device ids, or null. */
	public synchronized User userOnDevice(String... deviceIds) {
		for (User user : users.values()) {
			for (String id : deviceIds) {
				if (id != null && user.devices.contains(id)) {
					return user;
				}
			}
		}
		return null;
	}

	/** The user has logged in from this device: from now on the device is this user's only. */
	public synchronized void recordLogin(User user, String deviceId) {
		for (User other : users.values()) {
			other.devices.remove(deviceId);
		}
		user.devices.add(deviceId);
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
