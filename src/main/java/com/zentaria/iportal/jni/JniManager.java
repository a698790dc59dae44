package com.zentaria.iportal.jni;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Gives the portal server's base URL, the push server's host and the AES key of the request
 * parameters, read from the settings file server.properties beside this class.
 */
public class JniManager {
	private static JniManager instance;
	private final Properties settings = new Properties();

	private JniManager() {
		try (InputStream in = JniManager.class.getResourceAsStream("server.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static synchronized JniManager getInstance() {
		if (instance == null) {
			instance = new JniManager();
		}
		return instance;
	}

	public String getCommonUrl() {
		return settings.getProperty("commonUrl");
	}

	public String getAesKey() {
		return settings.getProperty("aesKey");
	}

	public String getPushHost() {
		return settings.getProperty("pushHost");
	}
}
