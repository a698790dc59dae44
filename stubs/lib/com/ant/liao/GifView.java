// Stand-in for the GIF view library's com.ant.liao.GifView (used by view/PrizeDialog): an ImageView
// that shows the given image, scaled to the dimension it is told, without animating its frames.
package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

	private int showWidth = -1;
	private int showHeight = -1;

	public GifView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
	}

	public void setGifImage(int resId) {
		setImageResource(resId);
	}

	/** The frames are not animated here, so every type shows the same still image. */
	public void setGifImageType(f type) {
	}

	/**
	 * Shows the image at width x height pixels, scaled down with its proportions kept where that is
	 * larger than the screen (screenWidth x screenHeight).
	 */
	public void setShowDimension(int width, int height, int screenWidth, int screenHeight) {
		float scale = Math.min(1f, Math.min((float) screenWidth / width, (float) screenHeight / height));
		showWidth = Math.round(width * scale);
		showHeight = Math.round(height * scale);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (showWidth > 0 && showHeight > 0) {
			setMeasuredDimension(showWidth, showHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
