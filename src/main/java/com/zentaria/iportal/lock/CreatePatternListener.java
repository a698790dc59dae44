/*
 * Runs the two-step creation of a gesture pattern by reading and writing the fields of its
 * CreateGesturePasswordActivity directly. mChosenPattern carries the first stroke from one call to
 * the next, while mLockPatternView and mHeadTextView show each step. The confirmed stroke goes to
 * the app's LockManager before onPatternSaved moves the user on.
 */
package com.zentaria.iportal.lock;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.App;

import java.util.List;

/**
 * Handles the strokes on the create screen: the first stroke is kept, the second must match it.
 */
class CreatePatternListener implements PatternEventListener {
	final CreateGesturePasswordActivity activity;

	CreatePatternListener(CreateGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternCleared() {
		// The view has already emptied the grid, so a delayed wipe still queued from a wrong
		// stroke is dropped as no longer needed.
		this.activity.mLockPatternView.removeCallbacks(this.activity.mClearPatternRunnable);
	}

	@Override
	public void onPatternComplete(List<PatternCell> list) {
		// Patterns under 4 cells are refused at both steps.
		if (list.size() < 4) {
			this.activity.mLockPatternView.setDisplayMode(PatternDisplayMode.Wrong);
			this.activity.mHeadTextView.setText(R.string.gesture_create_too_short);
			this.activity.postClearPatternRunnable();
			return;
		}
		if (this.activity.mChosenPattern == null) {
			this.activity.mChosenPattern = list;
			this.activity.mHeadTextView.setText(R.string.gesture_create_confirm);
			this.activity.mLockPatternView.clearPattern();
		} else if (this.activity.mChosenPattern.equals(list)) {
			this.activity.mLockPatternView.setDisplayMode(PatternDisplayMode.Correct);
			App.getInstance().getLockManager().saveLockPattern(list);
			this.activity.onPatternSaved();
		} else {
			// A mismatch starts over from the first step.
			this.activity.mChosenPattern = null;
			this.activity.mLockPatternView.setDisplayMode(PatternDisplayMode.Wrong);
			this.activity.mHeadTextView.setText(R.string.gesture_create_mismatch);
			this.activity.postClearPatternRunnable();
		}
	}

	@Override
	public void onPatternProgress(List<PatternCell> list) {
	}

	@Override
	public void onPatternStart() {
		// A wipe still queued from the last wrong stroke is cancelled so that it cannot erase the
		// new stroke halfway through drawing.
		this.activity.mLockPatternView.removeCallbacks(this.activity.mClearPatternRunnable);
	}
}
