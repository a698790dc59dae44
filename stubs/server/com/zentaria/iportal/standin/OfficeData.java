/*
 * Stand-in for the app's portal server (test code, not part of the app): the office forms it holds,
 * loaded from its starting data file standin/office.properties (stubs/data).
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * The sign passwords, performance results and rule confirmations of the users, the form types and
 * the forms filed. A form is a tree: the form, its lines, their entries. Each leaf stands at a step
 * of the form's route (the signer it waits for; the route's length once approved) or is returned;
 * signing moves the leaves that wait for the signer one step on, returning takes them off the
 * route. Every method locks this object.
 */
public final class OfficeData {

	static final String FILE = "/standin/office.properties";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

	/** A form type, with the column titles of its lines and of their entries. */
	static final class FormType {
		String id;
		String name;
		String group;
		List<String> columns;
		List<String> entryColumns;
	}

	/** A form, a line or an entry: its key, its values and its parts. Only leaves keep a state. */
	static final class Item {
		String key;
		List<String> values = new ArrayList<String>();
		final List<Item> parts = new ArrayList<Item>();
		int step;
		boolean returned;
	}

	/** A form filed: its type, who filed it when, who signs it, its summary and what was done. */
	static final class Doc {
		FormType form;
		String applicant;
		String issued;
		List<String> route;
		final List<String[]> main = new ArrayList<String[]>();
		final Item root = new Item();
		boolean cancelled;
		String reason;
		/** Each done step: who, what, when. */
		final List<String[]> log = new ArrayList<String[]>();

		String id() {
			return root.key;
		}
	}

	private final Properties users = new Properties();
	private final Map<String, FormType> forms = new LinkedHashMap<String, FormType>();
	private final Map<String, Doc> docs = new LinkedHashMap<String, Doc>();

	static OfficeData load() throws IOException {
		Properties file = DataFile.load(FILE);
		OfficeData data = new OfficeData();
		data.users.putAll(file);
		for (String id : split(file.getProperty("forms"), ",")) {
			FormType form = new FormType();
			form.id = id;
			form.name = file.getProperty(id + ".name");
			form.group = file.getProperty(id + ".group");
			form.columns = split(file.getProperty(id + ".columns"), ",");
			form.entryColumns = split(file.getProperty(id + ".entryColumns"), ",");
			data.forms.put(id, form);
		}
		for (String id : split(file.getProperty("docs"), ",")) {
			Doc doc = new Doc();
			doc.root.key = id;
			doc.form = data.forms.get(file.getProperty(id + ".form"));
			doc.applicant = file.getProperty(id + ".applicant");
			doc.issued = file.getProperty(id + ".issued");
			doc.route = split(file.getProperty(id + ".route"), ",");
			for (String line : split(file.getProperty(id + ".main"), ";")) {
				doc.main.add(line.split("\\|", -1));
			}
			int step = Integer.parseInt(file.getProperty(id + ".step", "0"));
			boolean returned = Boolean.parseBoolean(file.getProperty(id + ".returned", "false"));
			for (String lineId : split(file.getProperty(id + ".lines"), ",")) {
				Item line = item(id + "-" + lineId, file.getProperty(id + "." + lineId), step, returned);
				List<String> entries = split(file.getProperty(id + "." + lineId + ".entries"), ";");
				for (int n = 0; n < entries.size(); n++) {
					line.parts.add(item(line.key + "-" + (n + 1), entries.get(n), step, returned));
				}
				doc.root.parts.add(line);
			}
			doc.root.step = step;
			doc.root.returned = returned;
			data.docs.put(id, doc);
		}
		return data;
	}

	private static Item item(String key, String values, int step, boolean returned) {
		Item item = new Item();
		item.key = key;
		item.values = split(values, "\\|");
		item.step = step;
		item.returned = returned;
		return item;
	}

	private static List<String> split(String text, String separator) {
		List<String> items = new ArrayList<String>();
		if (text != null && !text.trim().isEmpty()) {
			for (String item : text.split(separator, -1)) {
				items.add(item.trim());
			}
		}
		return items;
	}

	/** Whether the user (null: none) has this sign password. */
	public synchronized boolean signPasswordIs(User user, String password) {
		return user != null && password != null && password.equals(users.getProperty(user.getEmpNo() + ".signPassword"));
	}

	/** The user's performance results: year, period, level each. */
	public synchronized List<String[]> assessments(String empNo) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String row : split(users.getProperty(empNo + ".assess"), ";")) {
			rows.add(row.split("\\|", -1));
		}
		return rows;
	}

	/** When the user confirmed the discipline rules, or null. */
	public synchronized String ruleSigned(String empNo) {
		return users.getProperty(empNo + ".ruleSigned");
	}

	synchronized FormType form(String id) {
		return forms.get(id);
	}

	synchronized Doc doc(String id) {
		return docs.get(id);
	}

	/** The forms of this type (all types: null) that wait for the signer, in filing order. */
	synchronized List<Doc> waitingDocs(String signer, String formId) {
		List<Doc> found = new ArrayList<Doc>();
		for (Doc doc : docs.values()) {
			if ((formId == null || doc.form.id.equals(formId)) && waits(doc, doc.root, signer)) {
				found.add(doc);
			}
		}
		return found;
	}

	/** The parts of the item that wait for the signer. */
	synchronized List<Item> waitingParts(Doc doc, Item item, String signer) {
		List<Item> found = new ArrayList<Item>();
		for (Item part : item.parts) {
			if (waits(doc, part, signer)) {
				found.add(part);
			}
		}
		return found;
	}

	/** Whether a leaf of the item waits for the signer. */
	synchronized boolean waits(Doc doc, Item item, String signer) {
		if (item.parts.isEmpty()) {
			return !doc.cancelled && !item.returned && item.step < doc.route.size()
					&& doc.route.get(item.step).equalsIgnoreCase(signer);
		}
		for (Item part : item.parts) {
			if (waits(doc, part, signer)) {
				return true;
			}
		}
		return false;
	}

	/** The item of the form with this key (the form itself, a line or an entry), or null. */
	synchronized Item find(Item item, String key) {
		if (item.key.equals(key)) {
			return item;
		}
		for (Item part : item.parts) {
			Item found = find(part, key);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Signs (moves one step on) or returns the leaves of the item that wait for the signer; how
	 * many were.
	 */
	synchronized int act(Doc doc, Item item, String signer, boolean sign) {
		if (item.parts.isEmpty()) {
			if (!waits(doc, item, signer)) {
				return 0;
			}
			if (sign) {
				item.step++;
			} else {
				item.returned = true;
			}
			return 1;
		}
		int count = 0;
		for (Item part : item.parts) {
			count += act(doc, part, signer, sign);
		}
		return count;
	}

	synchronized void log(Doc doc, String who, String what) {
		doc.log.add(new String[] { who, what, LocalDateTime.now().format(TIME) });
	}

	/**
	 * Where the form, line or entry with this key stands: the employee number of the signer it
	 * waits for, "approved", "returned" or "cancelled"; for one with parts, those of its entries
	 * joined by commas, each once. Null for an unknown key.
	 */
	public synchronized String state(String key) {
		for (Doc doc : docs.values()) {
			Item item = find(doc.root, key);
			if (item != null) {
				Set<String> states = new LinkedHashSet<String>();
				states(doc, item, states);
				return String.join(",", states);
			}
		}
		return null;
	}

	private void states(Doc doc, Item item, Set<String> states) {
		if (!item.parts.isEmpty()) {
			for (Item part : item.parts) {
				states(doc, part, states);
			}
		} else if (doc.cancelled) {
			states.add("cancelled");
		} else if (item.returned) {
			states.add("returned");
		} else {
			states.add(item.step < doc.route.size() ? doc.route.get(item.step) : "approved");
		}
	}

	/** The forms the applicant filed, in filing order. */
	synchronized List<Doc> filedBy(String applicant) {
		List<Doc> found = new ArrayList<Doc>();
		for (Doc doc : docs.values()) {
			if (doc.applicant.equalsIgnoreCase(applicant)) {
				found.add(doc);
			}
		}
		return found;
	}

	/** The earliest step a leaf of the item still waits at (the route's length: none waits). */
	synchronized int step(Doc doc, Item item) {
		if (item.parts.isEmpty()) {
			return doc.cancelled || item.returned ? doc.route.size() : item.step;
		}
		int step = doc.route.size();
		for (Item part : item.parts) {
			step = Math.min(step, step(doc, part));
		}
		return step;
	}

	/** Whether anything was returned in the form. */
	synchronized boolean returned(Item item) {
		if (item.parts.isEmpty()) {
			return item.returned;
		}
		for (Item part : item.parts) {
			if (returned(part)) {
				return true;
			}
		}
		return false;
	}

	/** The employee's name, or the number itself for one the stand-in does not know. */
	static String name(PortalData data, String empNo) {
		User user = data.user(empNo);
		return user == null ? empNo : user.info("EmpName");
	}
}
