/*
 * Stand-in for the app's portal server (test code, not part of the app): what the app's main
 * screen asks for each user (care info, pushes, pages to sign), loaded from
 * standin/mainscreen.properties, and the head icons standin/headicons/<employee number>.png.
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Kept by employee number. Each PortalServer loads a fresh copy; its endpoints change only that
 * copy, under its lock.
 */
final class MainScreenData {

	static final String FILE = "/standin/mainscreen.properties";
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

	static final class Push {
		String date, time, module, title, content;
	}

	static final class Screen {
		String id, title, page, button;
	}

	/** Care info rows by row number: guide, title, value. */
	private final Map<String, TreeMap<Integer, String[]>> care = new HashMap<String, TreeMap<Integer, String[]>>();
	/** Newest first. */
	private final Map<String, List<Push>> pushes = new HashMap<String, List<Push>>();
	/** The pages still to sign. */
	private final Map<String, Screen> screens = new HashMap<String, Screen>();
	private final Properties file;

	private MainScreenData(Properties file) {
		this.file = file;
	}

	static MainScreenData load() throws IOException {
		Properties file = DataFile.load(FILE);
		MainScreenData data = new MainScreenData(file);
		for (String name : file.stringPropertyNames()) {
			if (name.indexOf('.') < 0) {
				continue;
			}
			String empNo = name.substring(0, name.indexOf('.'));
			String[] fields = file.getProperty(name).split("\\|", -1);
			if (name.startsWith(empNo + ".care.")) {
				data.care.computeIfAbsent(empNo, k -> new TreeMap<Integer, String[]>())
						.put(Integer.parseInt(name.substring(empNo.length() + 6)), fields);
			} else if (name.startsWith(empNo + ".push.")) {
				Push push = new Push();
				push.date = fields[0];
				push.time = fields[1];
				push.module = fields[2];
				push.title = fields[3];
				push.content = fields[4];
				data.pushes.computeIfAbsent(empNo, k -> new ArrayList<Push>()).add(push);
			} else if (name.equals(empNo + ".screen")) {
				Screen screen = new Screen();
				screen.id = fields[0];
				screen.title = fields[1];
				screen.page = fields[2];
				screen.button = fields[3];
				data.screens.put(empNo, screen);
			}
		}
		for (List<Push> list : data.pushes.values()) {
			list.sort((a, b) -> (b.date + b.time).compareTo(a.date + a.time));
		}
		return data;
	}

	synchronized List<String[]> care(String empNo) {
		return new ArrayList<String[]>(care.getOrDefault(empNo, new TreeMap<Integer, String[]>()).values());
	}

	synchronized List<Push> pushes(String empNo) {
		return new ArrayList<Push>(pushes.getOrDefault(empNo, new ArrayList<Push>()));
	}

	/** A push sent to the user now goes first in the list. */
	synchronized void addPush(String empNo, String module, String title, String content) {
		LocalDateTime now = LocalDateTime.now();
		Push push = new Push();
		push.date = now.format(DAY);
		push.time = now.format(DateTimeFormatter.ofPattern("HH:mm"));
		push.module = module;
		push.title = title;
		push.content = content;
		pushes.computeIfAbsent(empNo, k -> new ArrayList<Push>()).add(0, push);
	}

	/** The page the user still has to sign, or null. */
	synchronized Screen screen(String empNo) {
		return screens.get(empNo);
	}

	synchronized void signed(String empNo) {
		screens.remove(empNo);
	}




	/** The user's head icon (PNG), or null when the server has none. */
	byte[] headIcon(String empNo) throws IOException {
		try (InputStream in = MainScreenData.class.getResourceAsStream("/standin/headicons/" + empNo + ".png")) {
			return in == null ? null : in.readAllBytes();
		}
	}
}
