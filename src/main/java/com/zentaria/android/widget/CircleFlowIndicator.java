package com.zentaria.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.zentaria.iportal.R;

/**
 * Draws one circle per ViewFlow page, plus an active circle that slides between them as the flow
 * scrolls horizontally. With a positive fadeOutTime it hides itself once scrolling stops.
 */
public class CircleFlowIndicator extends View implements Animation.AnimationListener, ViewFlowListener {

	private final Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 *  The stroke style for the circle.
	 */
	private static final int STYLE_STROKE = 0;
	/**
	 *  The fill style for the circle.
	 */
	private static final int STYLE_FILL = 1;
	
	/** Default Radius for all circles */
	private float radius = 4;
	
	/** the space between different circles */
	private float circleSeparation = radius * 3.0f;
	
	/** the additional radius for the active circle */
	private float activeRadius = 0.5f;
	
	/** the current absolute scroll position **/
	private int currentScroll = 0;
	
	/** the width of the flow view */
	private int flowWidth = 0;
	
	private ViewFlow viewFlow;
	
	int fadeOutTime = 0;
	
	Animation animation;
	
	private FadeOutTask timer;
	
	public Animation.AnimationListener animationListener = this;
	
	private boolean mCentered;
	
	public CircleFlowIndicator(Context context) {
		super(context);
		// Construction from code uses fixed defaults: a filled white active circle and stroked
		// white inactive circles. fadeOutTime stays 0, so the indicator never fades out.
		initColors(Color.WHITE, 0xFFFFFFFF, STYLE_FILL, STYLE_STROKE);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		// Retrieve styles attributes
		int activeStyle = typedArray.getInt(R.styleable.CircleFlowIndicator_strokeStyle,
				STYLE_FILL);
        int strokeColor = typedArray.getColor(R.styleable.CircleFlowIndicator_circleStroke, 0xFFFFFFFF);
        int inactiveStyle = typedArray.getInt(R.styleable.CircleFlowIndicator_inactiveStyle,
        		STYLE_STROKE);
        int fillColor = typedArray.getColor(R.styleable.CircleFlowIndicator_circleFill, 0x44FFFFFF);
		radius = typedArray.getDimension(R.styleable.CircleFlowIndicator_radius, 4);
	    // This is read after radius so that the default separation is three of the styled radii,
	    // e.g. radius 6 gives 18.
	    circleSeparation = typedArray.getDimension(R.styleable.CircleFlowIndicator_circleSeparation, radius * 3.0f);
		activeRadius = typedArray.getDimension(R.styleable.CircleFlowIndicator_activeRadius, 0.5f);	
		// A value of 0 or less turns off the auto-hide timer in resetTimer.
		fadeOutTime = typedArray.getInt(R.styleable.CircleFlowIndicator_fadeOutTime, 0);	
		mCentered = typedArray.getBoolean(R.styleable.CircleFlowIndicator_centered, false);
		initColors(strokeColor, fillColor, activeStyle, inactiveStyle);
	}

	/**
	 * Unknown style values fall back to stroke for inactive circles and fill for the active one.
	 */
	private void initColors(int strokeColor, int fillColor, int activeStyle,
			int inactiveStyle) {
		// Style and color for the inactive circles
		switch (inactiveStyle) {
		case STYLE_FILL:
			mPaintInactive.setStyle(Style.FILL);
			break;
		case STYLE_STROKE:
		default:
			mPaintInactive.setStyle(Style.STROKE);
		}
		mPaintInactive.setColor(fillColor);
		// Style and color for the active circle
		switch(activeStyle) {
		case STYLE_STROKE:
			mPaintActive.setStyle(Style.STROKE);
			break;
		case STYLE_FILL:
		default:
			mPaintActive.setStyle(Style.FILL);
		}
		mPaintActive.setColor(strokeColor);
	}

	/**
	 * Unless the spec is EXACTLY, the height is one diameter plus vertical padding plus 1px, e.g.
	 * radius 4 with no padding gives 9. AT_MOST caps it.
	 */
	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Measure the height
			result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
			// Respect AT_MOST value if that was what is called for by measureSpec
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	/**
	 * The width is count diameters plus count - 1 gaps, where each gap is the separation minus one
	 * diameter. With radius 4, separation 12 and 3 views this is 24 + 8 + 1 = 33, just past the
	 * last circle's right edge at 32.
	 */
	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Calculate the width according the views count
			final int count = (viewFlow != null) ? viewFlow.getViewsCount() : 3;
			result = (int) (getPaddingLeft() + getPaddingRight() 
					+ (count * 2 * radius) + (count - 1) * (circleSeparation - 2 * radius) + 1);
			// Respect AT_MOST value if that was what is called for by measureSpec
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}
	
	/**
	 * setViewFlow must have been called first, since viewFlow is dereferenced here. Each scroll
	 * shows the indicator and restarts the fade-out countdown.
	 */
	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		// When the indicator is scrolled, update the scroll position
		this.setVisibility(View.VISIBLE);
		resetTimer();
		// The width is re-read because it may still have been 0 when setViewFlow ran.
		flowWidth = viewFlow.getWidth();
		
		// Wraps the offset into one cycle of all pages, e.g. 3 pages of 480 and h 1500 give 60. A
		// zero product is skipped to avoid a modulo by zero.
		if ((viewFlow.getViewsCount() * flowWidth) != 0)
			currentScroll = (h % (viewFlow.getViewsCount() * flowWidth));
		else
			currentScroll = h;// prevent the mod 0 exceptions
		invalidate();
	}

	/**
	 * Inactive circles are centred at paddingLeft + radius + i * separation. The active offset
	 * scales scroll from page width to separation, e.g. scroll 720, width 480, separation 12 gives
	 * 18. That places it midway between the second and third circles. It is drawn last and larger
	 * by activeRadius, so it covers them.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
				
		// Retrieve the number of views
		int count = 3;
		if (viewFlow != null) {
			count = viewFlow.getViewsCount();
		}
		
		// get starting position of the indicator	
		int paddingLeft = getPaddingLeft();
		
		final float pageFillRadius = radius;	

		for (int iLoop = 0; iLoop < count; iLoop++) {
			float dX;
			float dY;
			
			dX = paddingLeft + radius + (iLoop * circleSeparation);
			dY = getPaddingTop() + radius;
			canvas.drawCircle(dX, dY, pageFillRadius, mPaintInactive);
		}
		
		// compute the horizontal offset of the active circle
		float cx = (flowWidth != 0) ? (currentScroll * circleSeparation / flowWidth) : 0;
	
		// paint the active page
		canvas.drawCircle(paddingLeft + radius + cx, 
				getPaddingTop() + radius, radius + activeRadius, mPaintActive);	
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure our width and height
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}
	
	/**
	 * Set fill color
	 * @param fillColor
	 */
	public void setFillColor(int fillColor) {
		mPaintActive.setColor(fillColor);
		invalidate();
	}

	/**
	 * Set stroke color
	 * @param strokeColor
	 */
	public void setStrokeColor(int strokeColor) {
		mPaintInactive.setColor(strokeColor);
		invalidate();
	}

	@Override
	public void setViewFlow(ViewFlow view) {	
		resetTimer();
		viewFlow = view;
		// This may be 0 if the flow has not been laid out yet; onScrolled refreshes it.
		flowWidth = viewFlow.getWidth();
		invalidate();
	}

	/**
	 * Reset the timer 
	 */
	private void resetTimer() {
		// A running task is rewound instead of replaced, so only one countdown runs at a time. A
		// finished task gets a new instance because an AsyncTask executes only once.
		if (fadeOutTime > 0) {
			if (timer != null && timer.running) {
				timer.reset();
			} else {
				timer = new FadeOutTask(this);
				timer.execute();
			}
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE also frees the layout space; the next onScrolled makes it visible again.
		this.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {	
	}

	@Override
	public void onSwitched(View view, int position) {
	}
}
