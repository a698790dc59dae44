// Stand-in for the FBReader engine's integer option (ZLIntegerRangeOption), kept in memory.
package org.geometerplus.zlibrary.core.options;

public final class ZLIntegerRangeOption {

	public final int MinValue;
	public final int MaxValue;
	private int myValue;

	public ZLIntegerRangeOption(int minValue, int maxValue, int defaultValue) {
		MinValue = minValue;
		MaxValue = maxValue;
		myValue = defaultValue;
	}

	public int getValue() {
		return myValue;
	}

	/** Values outside the range are taken as its nearest end. */
	public void setValue(int value) {
		myValue = Math.max(MinValue, Math.min(MaxValue, value));
	}
}
