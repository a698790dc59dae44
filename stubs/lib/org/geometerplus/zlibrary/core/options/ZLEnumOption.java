// Stand-in for the FBReader engine's enum option (ZLEnumOption), kept in memory.
package org.geometerplus.zlibrary.core.options;

public final class ZLEnumOption<T extends Enum<T>> {

	private T myValue;

	public ZLEnumOption(T defaultValue) {
		myValue = defaultValue;
	}

	public T getValue() {
		return myValue;
	}

	public void setValue(T value) {
		myValue = value;
	}
}
