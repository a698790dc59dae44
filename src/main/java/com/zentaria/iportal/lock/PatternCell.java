package com.zentaria.iportal.lock;

/**
 * One dot of the 3x3 gesture grid. The nine cells are shared instances, so two patterns can be
 * compared cell by cell with equals.
 */
public class PatternCell {

	private static final PatternCell[][] CELLS = new PatternCell[3][3];

	static {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				CELLS[i][j] = new PatternCell(i, j);
			}
		}
	}

	private final int row;
	private final int column;

	private PatternCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public static PatternCell of(int row, int column) {
		return CELLS[row][column];
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
