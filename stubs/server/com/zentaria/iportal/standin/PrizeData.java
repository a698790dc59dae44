/*
 * Stand-in for the app's portal server (test code, not part of the app): the points and prizes it
 * holds, loaded from its starting data file standin/prizes.properties (stubs/data), with the
 * pictures of standin/pic/.
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

/**
 * The settings of the sign-in, the golden egg, the turntable and the spikes, and each employee's
 * points and prizes. Rows are kept as the data file gives them (String[] of its fields), and the
 * endpoints change them in place: stock and chances go down, records are added. Each PortalServer
 * loads a fresh copy; every endpoint works on it under this object's lock.
 */
final class PrizeData {

	static final String FILE = "/standin/prizes.properties";
	static final String PICTURES = "pic/";
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

	/** One employee's points and prizes. */
	static final class Account {
		int points;
		String signed;
		int eggChances;
		int draws;
		final List<String[]> money = new ArrayList<String[]>();
		final List<String[]> won = new ArrayList<String[]>();
		final List<String[]> gifts = new ArrayList<String[]>();
		final List<String[]> rights = new ArrayList<String[]>();
		final List<String[]> orders = new ArrayList<String[]>();
	}

	final Properties settings = new Properties();
	final List<String[]> levels;
	final List<String[]> eggPrizes;
	final List<String[]> awards;
	final List<String[]> spikes;
	final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final String baseUrl;
	private final Random random = new Random();
	private int nextGift = 1;

	private PrizeData(Properties file, String baseUrl) {
		this.baseUrl = baseUrl;
		settings.putAll(file);
		levels = rows(file, "level.");
		eggPrizes = rows(file, "egg.prize.");
		awards = rows(file, "draw.award.");
		spikes = rows(file, "spike.");
	}

	/** Loads the data file; pictures are given as addresses below baseUrl. */
	static PrizeData load(String baseUrl) throws IOException {
		Properties file = DataFile.load(FILE);
		PrizeData data = new PrizeData(file, baseUrl);
		for (String key : file.stringPropertyNames()) {
			if (!key.endsWith(".points")) {
				continue;
			}
			String empNo = key.substring(0, key.length() - ".points".length());
			Account account = new Account();
			account.points = Integer.parseInt(file.getProperty(empNo + ".points", "0"));
			account.signed = file.getProperty(empNo + ".signed", "");
			account.eggChances = Integer.parseInt(file.getProperty(empNo + ".egg", "0"));
			account.draws = Integer.parseInt(file.getProperty(empNo + ".draws", "0"));
			account.money.addAll(rows(file, empNo + ".money."));
			account.won.addAll(rows(file, empNo + ".won."));
			account.gifts.addAll(rows(file, empNo + ".gift."));
			account.rights.addAll(rows(file, empNo + ".right."));
			account.orders.addAll(rows(file, empNo + ".order."));
			data.accounts.put(empNo, account);
		}
		return data;
	}

	/** The rows prefix1, prefix2, ... up to the first one missing, split at |. */
	private static List<String[]> rows(Properties file, String prefix) {
		List<String[]> rows = new ArrayList<String[]>();
		for (int i = 1; file.getProperty(prefix + i) != null; i++) {
			rows.add(file.getProperty(prefix + i).split("\\|", -1));
		}
		return rows;
	}

	/** The account of this employee (an empty one for an employee the data file does not name). */
	Account account(User user) {
		Account account = accounts.get(user.getEmpNo());
		if (account == null) {
			account = new Account();
			account.signed = "";
			accounts.put(user.getEmpNo(), account);
		}
		return account;
	}

	String setting(String key) {
		return settings.getProperty(key);
	}

	/** The address the app loads a picture of the data file from. */
	String picture(String name) {
		return baseUrl + PICTURES + name;
	}

	/** The highest level whose minimum the points reach. */
	String[] level(int points) {
		String[] level = levels.get(0);
		for (String[] row : levels) {
			if (points >= Integer.parseInt(row[0])) {
				level = row;
			}
		}
		return level;
	}

	/** One of the rows whose stock (at index stock) is not used up, each as likely; its stock goes down. */
	String[] draw(List<String[]> prizes, int stock) {
		List<String[]> left = new ArrayList<String[]>();
		for (String[] row : prizes) {
			if (!"0".equals(row[stock])) {
				left.add(row);
			}
		}
		String[] prize = left.get(random.nextInt(left.size()));
		if (!"-1".equals(prize[stock])) {
			prize[stock] = String.valueOf(Integer.parseInt(prize[stock]) - 1);
		}
		return prize;
	}

	/**
	 * Signs the account in for today: adds the points and a points record, and returns the answer
	 * to give; null when it has signed in today already.
	 */
	String sign(Account account) {
		if (today().equals(account.signed)) {
			return null;
		}
		int points = Integer.parseInt(setting("sign.reward"));
		account.signed = today();
		account.points += points;
		account.money.add(0, new String[] { "每日簽到", today(), String.valueOf(points) });
		return String.format(setting("sign.message"), points);
	}

	/** A new gift record id. */
	String nextGiftId() {
		return "W" + (nextGift++);
	}

	static String today() {
		return LocalDate.now().format(DAY);
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}
}
