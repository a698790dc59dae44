/*
 * Stand-in for the app's portal server (test code, not part of the app): the offline tables it
 * sends to the app's local database, loaded from its starting data file standin/offline.properties
 * (stubs/data).
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The rows of the offline tables, by table id (the app's letter) and key, each with the time it
 * was added, last changed and deleted (a deleted row is kept, so that a later update can tell the
 * app to delete it). Every method locks this object.
 */
public final class OfflineData {

	static final String FILE = "/standin/offline.properties";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

	/** One row of a table. */
	static final class Row {
		final String table;
		final String key;
		List<String> fields;
		final LocalDateTime added;
		LocalDateTime changed;
		boolean deleted;

		Row(String table, String key, List<String> fields, LocalDateTime added) {
			this.table = table;
			this.key = key;
			this.fields = fields;
			this.added = added;
			this.changed = added;
		}
	}

	/** The rows by "table.key", in table and key order. */
	private final TreeMap<String, Row> rows = new TreeMap<String, Row>();

	static OfflineData load() throws IOException {
		Properties file = DataFile.load(FILE);
		LocalDateTime updated = LocalDateTime.parse(file.getProperty("updated"), TIME);
		OfflineData data = new OfflineData();
		for (String name : file.stringPropertyNames()) {
			int dot = name.indexOf('.');
			if (dot > 0) {
				String table = name.substring(0, dot);
				String key = name.substring(dot + 1);
				data.rows.put(name, new Row(table, key, fields(file.getProperty(name)), updated));
			}
		}
		return data;
	}

	private static List<String> fields(String text) {
		return new ArrayList<String>(Arrays.asList(text.split("\\|", -1)));
	}

	private static LocalDateTime now() {
		return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
	}

	/** Adds the row, or changes it when the table has one under this key. */
	public synchronized void put(String table, String key, String... fields) {
		Row row = rows.get(table + "." + key);
		if (row == null) {
			rows.put(table + "." + key, new Row(table, key, new ArrayList<String>(Arrays.asList(fields)), now()));
		} else {
			row.fields = new ArrayList<String>(Arrays.asList(fields));
			row.deleted = false;
			row.changed = now();
		}
	}

	/** Deletes the row of the table under this key. */
	public synchronized void delete(String table, String key) {
		Row row = rows.get(table + "." + key);
		if (row == null || row.deleted) {
			throw new IllegalArgumentException("no row " + table + "." + key);
		}
		row.deleted = true;
		row.changed = now();
	}

	/** The fields of the table's rows that are not deleted, in key order. */
	synchronized List<List<String>> rows(String table) {
		List<List<String>> found = new ArrayList<List<String>>();
		for (Row row : rows.values()) {
			if (row.table.equals(table) && !row.deleted) {
				found.add(new ArrayList<String>(row.fields));
			}
		}
		return found;
	}

	/** The rows changed after the time given, in table and key order. */
	synchronized List<Row> changedSince(LocalDateTime since) {
		List<Row> changed = new ArrayList<Row>();
		for (Row row : rows.values()) {
			if (row.changed.isAfter(since)) {
				changed.add(row);
			}
		}
		return changed;
	}

	/** When the data last changed. */
	synchronized LocalDateTime updated() {
		LocalDateTime updated = LocalDateTime.MIN;
		for (Row row : rows.values()) {
			if (row.changed.isAfter(updated)) {
				updated = row.changed;
			}
		}
		return updated;
	}
}
