package com.zentaria.iportal.lock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.activity.AtyBase;
import com.zentaria.iportal.activity.AtySetPassword;
import com.zentaria.iportal.activity.AtyUserGuideView;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.SettingsStore;

import java.util.List;

/**
 * The user draws a new gesture pattern twice; the second stroke must repeat the first. The "FLAGS"
 * extra says where to go once it is saved:
 * 7 - first login: the 口令 password still has to be set, so AtySetPassword opens with the
 * "DefaultPWD" extra passed on;
 * 5 - login with a known account: the user guide opens, and after it the main screen;
 * 6 - changed from the settings screen: it only closes.
 */
public class CreateGesturePasswordActivity extends AtyBase {

	LockPatternView mLockPatternView;
	TextView mHeadTextView;
	Runnable mClearPatternRunnable;
	/**
	 * The first stroke, kept until the second one confirms it; null while waiting for the first.
	 */
	List<PatternCell> mChosenPattern;
	private int flags;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_create);
		flags = getIntent().getIntExtra("FLAGS", 5);

		mHeadTextView = (TextView) findViewById(R.id.gesturepwd_create_text);
		mLockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
		mLockPatternView.setOnPatternListener(new CreatePatternListener(this));
		mClearPatternRunnable = new ClearPatternRunnable(mLockPatternView);
	}

	/**
	 * Leaves the wrong pattern on screen for a second, then wipes it.
	 */
	final void postClearPatternRunnable() {
		mLockPatternView.removeCallbacks(mClearPatternRunnable);
		mLockPatternView.postDelayed(mClearPatternRunnable, 1000L);
	}

	/**
	 * Called once the confirmed pattern has been saved.
	 */
	final void onPatternSaved() {
		ToastUtil.showToast(this, getString(R.string.gesture_create_saved));
		switch (flags) {
		case 7:
			Intent intent = new Intent(this, AtySetPassword.class);
			intent.putExtra("DefaultPWD", getIntent().getStringExtra("DefaultPWD"));
			startActivity(intent);
			break;
		case 6:
			break;
		case 5:
		default:
			// The user has just proved who they are, so the main screen must not ask for the
			// pattern again.
			SettingsStore.setSecurityAuthorized(this, Boolean.valueOf(false));
			startActivity(new Intent(this, AtyUserGuideView.class));
			break;
		}
		finish();
	}
}
