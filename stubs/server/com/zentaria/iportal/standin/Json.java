/*
 * Stand-in for the app's portal server (test code, not part of the app): builds the JSON text of
 * its replies.
 */
package com.zentaria.iportal.standin;

/**
 * A JSON object or array written as text while it is built. Values are strings (as the server's
 * WCF replies give them; null is written as null), nested objects or arrays.
 */
public final class Json {

	private final StringBuilder text = new StringBuilder();
	private final char close;
	private boolean empty = true;

	private Json(char open, char close) {
		text.append(open);
		this.close = close;
	}

	public static Json object() {
		return new Json('{', '}');
	}

	public static Json array() {
		return new Json('[', ']');
	}

	public Json put(String key, String value) {
		return member(key).append(quote(value));
	}

	public Json put(String key, Json value) {
		return member(key).append(value.toString());
	}

	public Json add(String value) {
		return member(null).append(quote(value));
	}

	public Json add(Json value) {
		return member(null).append(value.toString());
	}

	private Json member(String key) {
		if (!empty) {
			text.append(',');
		}
		empty = false;
		if (key != null) {
			text.append(quote(key)).append(':');
		}
		return this;
	}

	private Json append(String value) {
		text.append(value);
		return this;
	}

	@Override
	public String toString() {
		return text.toString() + close;
	}

	static String quote(String value) {
		if (value == null) {
			return "null";
		}
		StringBuilder out = new StringBuilder(value.length() + 2).append('"');
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '"':
				out.append("\\\"");
				break;
			case '\\':
				out.append("\\\\");
				break;
			case '\n':
				out.append("\\n");
				break;
			case '\r':
				out.append("\\r");
				break;
			case '\t':
				out.append("\\t");
				break;
			default:
				if (c < 0x20 || c == '\u2028' || c == '\u2029') {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
		}
		return out.append('"').toString();
	}
}
