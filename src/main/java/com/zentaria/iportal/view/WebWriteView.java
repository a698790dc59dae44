/*
 * Freehand drawing view: each stroke is built as a smoothed path and committed to an off-screen
 * ARGB bitmap when the finger lifts, and onDraw paints that bitmap plus the stroke in progress.
 * onMeasure creates the bitmap at the measured size, createCanvas builds one at a given size, and
 * cleanCanvas discards it. With no bitmap, touches are swallowed and nothing is drawn. flag
 * records whether anything was drawn since the last reset, and returnDrawBitmap returns a copy
 * only then.
 */
package com.zentaria.iportal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class WebWriteView extends View {
	private float cur_x, cur_y;
	private boolean isMoving;
	private float start_x, start_y;
	private Paint paint = null;
	private Canvas cacheCanvas = null;
	private Bitmap cachebBitmap = null;
	private Path path = null;
	public int cacheCanvasWidth = -1;
	public int cacheCanvasHeight = -1;
	private float strokeWidth = 8;
	private boolean flag = false;

	public WebWriteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WebWriteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebWriteView(Context context) {
		super(context);
	}

	/**
	 * PNG ignores the quality value, so 50 changes nothing; the round trip yields a separately
	 * decoded copy, leaving the cached bitmap in use.
	 */
	private Bitmap compressImage(Bitmap image) {
		System.out.println("bitmap .size==" + image.getWidth() + "height:"
				+ image.getHeight());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(CompressFormat.PNG, 50, baos);
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap compressedBitmap = BitmapFactory.decodeStream(isBm, null, null);
		System.out
				.println("after:  = "
						+ compressedBitmap.getRowBytes()
						* compressedBitmap.getHeight());
		return compressedBitmap;

	}

	private void init(int w, int h) {
		// Clearing first also resets flag, so onMeasure saves and restores it when carrying old
		// strokes over.
		resetParams();
		this.cacheCanvasWidth = w;
		this.cacheCanvasHeight = h;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.BLUE);
		path = new Path();
		cachebBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		cacheCanvas = new Canvas(cachebBitmap);
	}
	
	/**
	 * Once cleared, onDraw paints nothing and touches are ignored until createCanvas or the next
	 * measure pass calls init again.
	 */
	private void resetParams(){
		flag = false;
		cacheCanvasWidth = -1;
		cacheCanvasHeight = -1;
		paint = null;
		path = null;
		cachebBitmap = null;
		cacheCanvas = null;
	}
	public void cleanCanvas(){
		resetParams();
		invalidate();
	}
	
	public void createCanvas(int w, int h){
		init(w, h);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (cachebBitmap != null && cacheCanvas != null && paint != null
				&& path != null) {
			canvas.drawBitmap(cachebBitmap, 0, 0, null);
			canvas.drawPath(path, paint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The bitmap is recreated only when missing or resized, and the strokes drawn so far are
		// copied over.
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		if (cachebBitmap != null && w == cacheCanvasWidth && h == cacheCanvasHeight) {
			return;
		}
		Bitmap oldBitmap = cachebBitmap;
		boolean oldFlag = flag;
		init(w, h);
		if (oldBitmap != null) {
			cacheCanvas.drawBitmap(oldBitmap, 0, 0, null);
			flag = oldFlag;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// Returning true even without a bitmap keeps this view receiving the rest of the gesture.
		if (cachebBitmap == null || cacheCanvas == null || paint == null
				|| path == null) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 按下
			flag = true;
			start_x = x;
			start_y = y;
			cur_x = x;
			cur_y = y;
			path.moveTo(cur_x, cur_y);
			isMoving = true;
			break;
		case MotionEvent.ACTION_MOVE:// 移动
			float dx = Math.abs(x - cur_x);// 获取增量
			float dy = Math.abs(y - cur_y);
			// Curves to the midpoint of the previous and new points, with the previous point as
			// control, which smooths the samples: previous (10,10) and new (20,30) end the segment
			// at (15,20).
			path.quadTo(cur_x, cur_y, (x + cur_x) / 2, (y + cur_y) / 2);// 绘制贝塞尔曲线
			cur_x = x;
			cur_y = y;
			break;
		case MotionEvent.ACTION_UP:// 抬起
			// A tap with no movement leaves an empty path, so a filled dot as wide as the stroke
			// is drawn instead: radius 4 for width 8.
			if (x == start_x && y == start_y) {
				Paint circlePaint = new Paint();
				circlePaint.setAntiAlias(true);
				circlePaint.setStrokeWidth(5);
				circlePaint.setStyle(Style.FILL);
				circlePaint.setColor(Color.BLUE);
				cacheCanvas.drawCircle(start_x, start_y, strokeWidth / 2,
						circlePaint);
			} else {
				cacheCanvas.drawPath(path, paint);
			}
			// Resetting after the commit stops onDraw painting the stroke twice and starts the
			// next stroke fresh.
			path.reset();
			isMoving = false;
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}
	
	public Bitmap returnDrawBitmap(){
		// Returns null when no bitmap exists or nothing was drawn since the last reset.
		if (cachebBitmap != null && flag == true) {
			return compressImage(cachebBitmap);
		} else {
			return null;
		}
	}
}
