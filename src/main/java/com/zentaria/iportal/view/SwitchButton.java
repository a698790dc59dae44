package com.zentaria.iportal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * An on/off switch: a track whose thumb slides to the right when checked. Each change of state
 * slides the thumb frame by frame through UiPoster (SwitchAnimationRunnable).
 */
public class SwitchButton extends CheckBox {

	private static final float STEP = 0.2f;

	/** True while the thumb slides; SwitchAnimationRunnable steps it until this is cleared. */
	boolean mAnimating;
	/** Where the thumb is: 0 at the left (off) to 1 at the right (on). */
	private float mPosition;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setButtonDrawable(null);
		mPosition = isChecked() ? 1 : 0;
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		if (!mAnimating) {
			mAnimating = true;
			UiPoster.postToUi(new SwitchAnimationRunnable(this));
		}
	}

	/** Moves the thumb one step toward the side of the current state; stops there. */
	void doAnimation() {
		float target = isChecked() ? 1 : 0;
		if (Math.abs(target - mPosition) <= STEP) {
			mPosition = target;
			mAnimating = false;
		} else {
			mPosition += target > mPosition ? STEP : -STEP;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float radius = h / 2;
		mPaint.setColor(isChecked() ? 0xFF43A047 : 0xFFBDBDBD);
		canvas.drawRoundRect(0, 0, getWidth(), h, radius, radius, mPaint);
		mPaint.setColor(0xFFFFFFFF);
		canvas.drawCircle(radius + mPosition * (getWidth() - h), radius, radius - 2, mPaint);
	}
}
