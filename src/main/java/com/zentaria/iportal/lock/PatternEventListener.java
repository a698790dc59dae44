package com.zentaria.iportal.lock;

import java.util.List;

/**
 * Receives the stages of one stroke on a LockPatternView.
 */
public interface PatternEventListener {

	/** The finger touched down outside every cell, so the grid was cleared. */
	void onPatternCleared();

	/** The finger was lifted; list holds the cells in the order they were joined. */
	void onPatternComplete(List<PatternCell> list);

	/** A cell was added to the stroke in progress. */
	void onPatternProgress(List<PatternCell> list);

	/** The first cell of a new stroke was touched. */
	void onPatternStart();
}
