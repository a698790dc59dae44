// Stand-in for the FBReader engine's string option (ZLStringOption), kept in memory.
package org.geometerplus.zlibrary.core.options;

public final class ZLStringOption {

	private String myValue;

	public ZLStringOption(String defaultValue) {
		myValue = defaultValue;
	}

	public String getValue() {
		return myValue;
	}

	public void setValue(String value) {
		myValue = value;
	}
}
