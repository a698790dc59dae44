/*
 * Draws one circle per page of a ViewPager and fills the circle of mCurrentPage. setViewPager
 * reads the current page and takes over as the pager's page listener. onPageSelected updates
 * mCurrentPage and redraws, and every page event is passed on to the listener stored by
 * setOnPageChangeListener. Sizes follow screen density: the radius is 4 dp and the ring stroke 1
 * dp.
 */
package com.zentaria.iportal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles under a ViewPager, one per page; the current page's circle is filled, the
 * others are rings. setViewPager makes it the pager's page listener, so other code that wants
 * the page events registers through setOnPageChangeListener, which gets them passed on.
 */
public class CirclePageIndicator extends View implements PageIndicator {

	private static final int COLOR_FILL = 0xFF1E88E5;
	private static final int COLOR_STROKE = 0xFFBDBDBD;

	private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mRadius;
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mCurrentPage;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = getResources().getDisplayMetrics().density;
		mRadius = 4 * density;
		mPaintStroke.setStyle(Paint.Style.STROKE);
		mPaintStroke.setStrokeWidth(density);
		mPaintStroke.setColor(COLOR_STROKE);
		mPaintFill.setStyle(Paint.Style.FILL);
		mPaintFill.setColor(COLOR_FILL);
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		mViewPager.setOnPageChangeListener(this);
		mCurrentPage = view.getCurrentItem();
		// A new layout is needed because the measured width depends on how many pages this pager
		// has.
		requestLayout();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	private int getPageCount() {
		// No pager or no adapter counts as zero pages, so onDraw draws nothing and onMeasure
		// leaves room for one circle.
		if (mViewPager == null || mViewPager.getAdapter() == null) {
			return 0;
		}
		return mViewPager.getAdapter().getCount();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		mCurrentPage = position;
		invalidate();
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}

	/**
	 * Circles are 3 radii apart, centre to centre.
	 */
	private float getRowWidth(int count) {
		// With radius 8 and stroke 2, three pages need 2 * 3 * 8 + 16 + 4 = 68 px; the stroke is
		// added on both ends so the outer rings are not clipped.
		return (count - 1) * 3 * mRadius + 2 * mRadius + 2 * mPaintStroke.getStrokeWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		float stroke = mPaintStroke.getStrokeWidth();
		float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		// The row is centred in the space inside the padding, then moved in by the stroke and one
		// radius to reach the first centre. For example, an inner width of 100 and a row of 68
		// give paddingLeft + 16 + 2 + 8.
		float startX = getPaddingLeft() + (innerWidth - getRowWidth(count)) / 2 + stroke + mRadius;
		// The centre sits one stroke and one radius below the top padding, so the top of the ring
		// is not clipped.
		float cy = getPaddingTop() + stroke + mRadius;
		for (int i = 0; i < count; i++) {
			float cx = startX + i * 3 * mRadius;
			// If mCurrentPage is not below count, every circle is drawn as a ring.
			if (i == mCurrentPage) {
				canvas.drawCircle(cx, cy, mRadius, mPaintFill);
			} else {
				canvas.drawCircle(cx, cy, mRadius, mPaintStroke);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + getRowWidth(Math.max(getPageCount(), 1)));
		// The height fits one circle plus its stroke above and below, for example 2 * (8 + 2) = 20
		// px plus padding.
		int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * (mRadius + mPaintStroke.getStrokeWidth()));
		// resolveSize lets the parent's limits override the wanted size, so an EXACTLY spec wins
		// and an AT_MOST spec can only shrink it.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
