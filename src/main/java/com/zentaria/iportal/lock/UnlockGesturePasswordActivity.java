package com.zentaria.iportal.lock;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.activity.AtyBase;
import com.zentaria.iportal.api.ToastUtil;

/**
 * Gesture lock screen. The caller's intent flags say what a correct pattern leads to (see
 * UnlockPatternListener): 5 back to the covered screen, 6 on to drawing a new pattern, 8 to the
 * main screen. It extends AtyBase, not AtyBaseLock, so it never opens itself again.
 */
public class UnlockGesturePasswordActivity extends AtyBase {

	LockPatternView mLockPatternView;
	TextView mHeadTextView;
	Animation mShakeAnim;
	Runnable mClearPatternRunnable;
	/**
	 * The flags of the starting intent: 5, 6 or 8.
	 */
	int device_unlock_intentflag;
	/**
	 * Wrong patterns of 4 or more cells since the screen opened or the lockout dialog was
	 * cancelled.
	 */
	int mFailedPatternAttemptsSinceLastTimeout = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_unlock);
		device_unlock_intentflag = getIntent().getFlags();

		mLockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
		mLockPatternView.setOnPatternListener(new UnlockPatternListener(this));
		mClearPatternRunnable = new ClearPatternRunnable(mLockPatternView);
		mHeadTextView = (TextView) findViewById(R.id.gesturepwd_unlock_text);
		mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		findViewById(R.id.gesturepwd_unlock_forget).setOnClickListener(new ForgotPasswordClickListener(this));
	}

	final void showToast(String message) {
		ToastUtil.showToast(this, message);
	}
}
