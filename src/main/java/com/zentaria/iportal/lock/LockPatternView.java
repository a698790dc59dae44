/*
 * Turns touches into an ordered list of grid cells and paints that list. onTouchEvent empties the
 * grid on touch down and adds each free cell the finger reaches, through detectCell and addCell.
 * It hands copies of mPattern to the listener. mPattern and mPatternDrawLookup are changed
 * together, so a cell joins a stroke at most once. onSizeChanged sets the cell size that the
 * geometry helpers and onDraw read, so before the first layout every cell has zero size.
 */
package com.zentaria.iportal.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots that the user joins with one stroke. The stroke's cells go to the
 * PatternEventListener; the owner then marks the result with setDisplayMode and wipes it with
 * clearPattern.
 */
public class LockPatternView extends View {

	/** Ring of a cell that is not part of the pattern. */
	private static final int COLOR_NORMAL = 0xFFB0B0B0;
	/** Joined cells and the line while drawing or after a match. */
	private static final int COLOR_CORRECT = 0xFF2E9BE6;
	/** Joined cells and the line after a wrong pattern. */
	private static final int COLOR_WRONG = 0xFFE53935;

	/**
	 * The joined cells in drawing order; the capacity is 9 because each of the nine cells can join
	 * only once.
	 */
	private final ArrayList<PatternCell> mPattern = new ArrayList<PatternCell>(9);
	/** mPatternDrawLookup[row][column] is true when that cell is in mPattern. */
	private final boolean[][] mPatternDrawLookup = new boolean[3][3];
	/**
	 * May be null; every callback checks for null before calling it.
	 */
	private PatternEventListener mOnPatternListener;
	private PatternDisplayMode mPatternDisplayMode = PatternDisplayMode.Correct;
	/**
	 * True from the first joined cell until the finger lifts or the gesture is cancelled; onDraw
	 * uses it to run the line on to the finger.
	 */
	private boolean mPatternInProgress = false;
	/**
	 * The position of the last handled touch event, -1 until the first one.
	 */
	private float mInProgressX = -1;
	private float mInProgressY = -1;
	/**
	 * The width of one of the three columns after padding; it stays 0 until onSizeChanged runs.
	 */
	private float mSquareWidth;
	private float mSquareHeight;
	private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCirclePaint.setStyle(Paint.Style.STROKE);
		mPathPaint.setStyle(Paint.Style.STROKE);
		mPathPaint.setStrokeCap(Paint.Cap.ROUND);
		mPathPaint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setOnPatternListener(PatternEventListener listener) {
		mOnPatternListener = listener;
	}

	public void setDisplayMode(PatternDisplayMode displayMode) {
		mPatternDisplayMode = displayMode;
		invalidate();
	}

	/**
	 * Empties the grid without telling the listener.
	 */
	public void clearPattern() {
		mPattern.clear();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				mPatternDrawLookup[i][j] = false;
			}
		}
		// Going back to Correct makes the next stroke draw in the normal colour even after a Wrong
		// result.
		mPatternDisplayMode = PatternDisplayMode.Correct;
		invalidate();
	}

	private float getCenterXForColumn(int column) {
		// For example, paddingLeft 10 and mSquareWidth 100 put the centre of column 2 at 10 + 200
		// + 50 = 260.
		return getPaddingLeft() + column * mSquareWidth + mSquareWidth / 2f;
	}

	private float getCenterYForRow(int row) {
		return getPaddingTop() + row * mSquareHeight + mSquareHeight / 2f;
	}

	private float getCellRadius() {
		// The drawn ring takes 30% of the smaller cell side, for example 30 px in a 100 px cell.
		return Math.min(mSquareWidth, mSquareHeight) * 0.3f;
	}

	/**
	 * The free cell whose dot is within reach of (x, y), or null.
	 */
	private PatternCell detectCell(float x, float y) {
		// The reach is 40% of the cell side, wider than the 30% ring, so with 100 px cells any
		// touch within 40 px of a centre counts.
		float hitRadius = Math.min(mSquareWidth, mSquareHeight) * 0.4f;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				float dx = x - getCenterXForColumn(j);
				float dy = y - getCenterYForRow(i);
				// Cells already joined are skipped, so passing back over one adds nothing; the
				// cells are tried in row order.
				if (!mPatternDrawLookup[i][j] && dx * dx + dy * dy <= hitRadius * hitRadius) {
					return PatternCell.of(i, j);
				}
			}
		}
		return null;
	}

	private void addCell(PatternCell cell) {
		mPatternDrawLookup[cell.getRow()][cell.getColumn()] = true;
		mPattern.add(cell);
		if (mOnPatternListener != null) {
			// The listener gets a copy, so it can keep the list while mPattern goes on changing.
			mOnPatternListener.onPatternProgress(new ArrayList<PatternCell>(mPattern));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		PatternCell cell;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each touch down starts a new stroke and wipes any pattern still shown, including one
			// shown as Wrong.
			clearPattern();
			cell = detectCell(x, y);
			if (cell != null) {
				mPatternInProgress = true;
				if (mOnPatternListener != null) {
					mOnPatternListener.onPatternStart();
				}
				addCell(cell);
			} else {
				mPatternInProgress = false;
				if (mOnPatternListener != null) {
					mOnPatternListener.onPatternCleared();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			cell = detectCell(x, y);
			if (cell != null) {
				// A stroke whose touch down missed every cell starts here, on the first move into
				// a cell, and onPatternStart is sent only then.
				if (!mPatternInProgress) {
					mPatternInProgress = true;
					if (mOnPatternListener != null) {
						mOnPatternListener.onPatternStart();
					}
				}
				addCell(cell);
			}
			break;
		case MotionEvent.ACTION_UP:
			mPatternInProgress = false;
			// A gesture that never reached a cell reports nothing, so listeners never get an empty
			// list; a stroke of one cell does reach them.
			if (!mPattern.isEmpty() && mOnPatternListener != null) {
				mOnPatternListener.onPatternComplete(new ArrayList<PatternCell>(mPattern));
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			mPatternInProgress = false;
			clearPattern();
			if (mOnPatternListener != null) {
				mOnPatternListener.onPatternCleared();
			}
			break;
		default:
			// Other actions are not handled: the stored finger position is left unchanged and no
			// redraw is asked for.
			return false;
		}
		// The finger position is stored for every handled action so that the line in progress ends
		// where the finger is.
		mInProgressX = x;
		mInProgressY = y;
		invalidate();
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The grid is square: the smaller side wins, and an unbounded height follows the width.
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// Inside a vertical scroll view the height is unspecified, so a measured width of 600
		// gives a 600 by 600 grid.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			height = width;
		}
		int size = Math.min(width, height);
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Padding is removed before the split into thirds, so w 600 with 20 px of padding on each
		// side gives columns of about 186.7 px.
		mSquareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3f;
		mSquareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The Correct colour serves both while drawing and after a match.
		int patternColor = mPatternDisplayMode == PatternDisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
		float radius = getCellRadius();

		// The line joins the cells in order and, while drawing, runs on to the finger.
		List<PatternCell> pattern = mPattern;
		if (!pattern.isEmpty()) {
			// The path is rebuilt from mPattern on every frame; rewind empties it while keeping
			// its storage.
			mPath.rewind();
			for (int i = 0; i < pattern.size(); i++) {
				PatternCell cell = pattern.get(i);
				float cx = getCenterXForColumn(cell.getColumn());
				float cy = getCenterYForRow(cell.getRow());
				if (i == 0) {
					mPath.moveTo(cx, cy);
				} else {
					mPath.lineTo(cx, cy);
				}
			}
			if (mPatternInProgress) {
				mPath.lineTo(mInProgressX, mInProgressY);
			}
			mPathPaint.setColor(patternColor);
			// The line is a quarter as wide as the ring radius.
			mPathPaint.setStrokeWidth(radius * 0.25f);
			canvas.drawPath(mPath, mPathPaint);
		}

		mCirclePaint.setStrokeWidth(radius * 0.1f);
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				float cx = getCenterXForColumn(j);
				float cy = getCenterYForRow(i);
				boolean drawn = mPatternDrawLookup[i][j];
				// The style is set again for each cell because a joined cell leaves the paint set
				// to FILL for its centre dot.
				mCirclePaint.setStyle(Paint.Style.STROKE);
				mCirclePaint.setColor(drawn ? patternColor : COLOR_NORMAL);
				canvas.drawCircle(cx, cy, radius, mCirclePaint);
				if (drawn) {
					mCirclePaint.setStyle(Paint.Style.FILL);
					// A joined cell also gets a filled dot 35% of the ring radius in size.
					canvas.drawCircle(cx, cy, radius * 0.35f, mCirclePaint);
				}
			}
		}
	}
}
