/*
 * Stand-in for the app's portal server (test code, not part of the app): reads one of its
 * starting data files (stubs/data/standin/*.properties).
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** A data file as properties (UTF-8), and its comma-separated lists. */
final class DataFile {

	private DataFile() {
	}

	static Properties load(String resource) throws IOException {
		Properties file = new Properties();
		try (InputStream in = DataFile.class.getResourceAsStream(resource)) {
			if (in == null) {
				throw new IOException("no " + resource + " on the class path");
			}
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				file.load(reader);
			}
		}
		return file;
	}

	static List<String> list(String commaSeparated) {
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
}
