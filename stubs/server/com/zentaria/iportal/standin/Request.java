/*
 * Stand-in for the app's portal server (test code, not part of the app): one request it received,
 * as its endpoints read it and as its request log keeps it.
 */
package com.zentaria.iportal.standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The method, the path (relative to the server's base URL, as sent) and the query parameters
 * s1..sN. params() gives each parameter URL-decoded, and decrypted once the endpoint has read it
 * with secret().
 */
public final class Request {

	private final String method;
	private final String path;
	private final Map<String, String> query = new LinkedHashMap<String, String>();
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private final ParamCipher cipher;

	Request(String method, String path, String rawQuery, ParamCipher cipher) {
		this.method = method;
		this.path = path;
		this.cipher = cipher;
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				if (pair.isEmpty()) {
					continue;
				}
				int eq = pair.indexOf('=');
				String name = decode(eq < 0 ? pair : pair.substring(0, eq));
				String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
				query.put(name, value);
				params.put(name, value);
			}
		}
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	/** A parameter the app sends as it is (only URL-encoded), or null when it is absent. */
	public String plain(String name) {
		return query.get(name);
	}

	/**
	 * A parameter the app sends AES-encrypted, decrypted; null when it is absent.
	 *
	 * @throws IllegalArgumentException when it does not decrypt with the key (the server answers
	 *             400)
	 */
	public String secret(String name) {
		String value = query.get(name);
		if (value == null) {
			return null;
		}
		try {
			String text = cipher.decrypt(value);
			synchronized (params) {
				params.put(name, text);
			}
			return text;
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new IllegalArgumentException("parameter " + name + " does not decrypt: " + value, e);
		}
	}

	public String method() {
		return method;
	}

	public String path() {
		return path;
	}

	/** The parameters in the order sent, decoded as far as the endpoint read them. */
	public Map<String, String> params() {
		synchronized (params) {
			return new LinkedHashMap<String, String>(params);
		}
	}

	@Override
	public String toString() {
		return method + " " + path + " " + params();
	}
}
