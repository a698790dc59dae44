package com.zentaria.iportal.welcomepager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line under the current page of a ViewPager (setViewPager). While the pages move
 * the line is drawn in full; once they stop, it fades out (IndicatorFadeStarter, IndicatorFadeTask).
 */
public class UnderlinePageIndicator extends View implements PageIndicator {

	boolean mFades = true;
	final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Alpha taken off at each 30 ms step of the fade. */
	int mFadeBy = 51;
	final Runnable mFadeRunnable = new IndicatorFadeTask(this);

	private ViewPager mViewPager;
	private float mPosition;

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(0xFF1E88E5);
	}

	public void setViewPager(ViewPager pager) {
		mViewPager = pager;
		pager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mViewPager == null || mViewPager.getAdapter() == null || mViewPager.getAdapter().getCount() == 0) {
			return;
		}
		float width = getWidth() / (float) mViewPager.getAdapter().getCount();
		canvas.drawRect(mPosition * width, 0, (mPosition + 1) * width, getHeight(), mPaint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		mPosition = position + positionOffset;
		removeCallbacks(mFadeRunnable);
		mPaint.setAlpha(0xFF);
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			postDelayed(new IndicatorFadeStarter(this), 300);
		}
	}
}
