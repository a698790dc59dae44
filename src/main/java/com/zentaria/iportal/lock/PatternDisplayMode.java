package com.zentaria.iportal.lock;

/**
 * How LockPatternView paints the drawn cells: Correct while drawing and after a match, Wrong after
 * a failed or too short pattern.
 */
public enum PatternDisplayMode {
	Correct, Wrong
}
