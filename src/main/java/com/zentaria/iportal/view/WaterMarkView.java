/*
 * Draws a stamp: an oval filling the view, two horizontal chords a third of the half-height above
 * and below the center, and three centered text lines with a date in the middle. SetInfo fixes the
 * text size from the screen width and takes the date when the view is constructed. onDraw
 * recomputes all geometry from the current view size on every draw.
 */
package com.zentaria.iportal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;

import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.app.App;

import java.util.Date;

@SuppressLint("DrawAllocation")
public class WaterMarkView extends View {

	private Context context;
	private int screenWidth;
	private float radio;
	private float textSize = 28;
	private float linesize = 1;
	private float centerX;
	private float centerY;
	private Paint textPaint;
	private Paint LinePaint;
	private RectF oval;
	private Display display;
	private float Xlength;
	private float Ylength;
	private String datetime;

	public WaterMarkView(Context context) {
		super(context);
		SetInfo();
	}

	public WaterMarkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		SetInfo();
	}

	public WaterMarkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SetInfo();
	}

	public WaterMarkView(Context context, Display display) {
		super(context);
		this.context = context;
		this.display = display;
		SetInfo();
	}

	/**
	 * Half-width of the oval at a vertical offset of centerY/3: centerX·√(1−1/9) ≈ 0.943·centerX,
	 * e.g. 141.4 for centerX 150, so each chord ends on the oval.
	 */
	private float getXPoint() {

		return (float) Math
				.sqrt((1 - (centerY / 3) * (centerY / 3) / (centerY * centerY))
						* (centerX * centerX));
	}

	/**
	 * Larger of the two, rounded to the nearest ten, at least 10: 37 and 12 give 40, and 8 and 3
	 * give 10.
	 */
	public static float max(int a, int b) {
		float max = a > b ? a : b;
		max = max > 10 ? Math.round(max / 10) * 10 : 10;
		return max;
	}

	public void SetInfo() {
		screenWidth = App.getInstance().getScreenSize().get(0);
		// ratio of the screen width to a 720px base
		radio = screenWidth / 720f;
		// textSize starts at 28 and is scaled by radio: 1440 px gives 56, and 360 px gives
		// 14. Each further call multiplies it again.
		textSize = radio * textSize;
		// Formatted with slashes, then turned into dots, giving the yyyy.MM.dd form.
		datetime = DateUtil.formatDate(new Date(), "yyyy/MM/dd");
		datetime = datetime.replace("/", ".");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Both lengths follow the view size.
		Xlength = getWidth();
		Ylength = getHeight();
		centerX = (Xlength - linesize) / 2;
		centerY = (Ylength - linesize) / 2;
		canvas.drawColor(Color.TRANSPARENT);
		textPaint = new Paint();
		textPaint.setStyle(Style.STROKE);
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);

		LinePaint = new Paint();
		LinePaint.setStyle(Style.STROKE);
		LinePaint.setAntiAlias(true);
		LinePaint.setColor(Color.BLACK);
		LinePaint.setStrokeWidth(linesize);

		// Insetting by the line width keeps the oval's stroke inside the view.
		oval = new RectF(linesize, linesize, Xlength - linesize, Ylength
				- linesize);
		canvas.drawOval(oval, LinePaint);
		canvas.drawLine(centerX - getXPoint(), 2 * centerY / 3, centerX
				+ getXPoint(), 2 * centerY / 3, LinePaint);
		canvas.drawLine(centerX - getXPoint(), 4 * centerY / 3, centerX
				+ getXPoint(), 4 * centerY / 3, LinePaint);
		// Baselines at centerY/2, 7·centerY/6 and 11·centerY/6 put one line above the upper chord,
		// one between the chords and one below the lower chord.
		canvas.drawText("机密资料", centerX, centerY / 2, textPaint);
		canvas.drawText(datetime, centerX, centerY * 7 / 6, textPaint);
		canvas.drawText("请勿外传", centerX, centerY * 11 / 6, textPaint);
	}
}
