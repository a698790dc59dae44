/*
 * Draws a square wheel of mItemCount equal pie slices on an optional surround image. Each slice is
 * filled with its mColors entry, labelled with its mStrs text along the arc, and given a small
 * mImgs image. onMeasure sets mRadius, mPadding and mCenter, which onDraw reads. The setters must
 * supply arrays with at least mItemCount entries before drawing.
 */
package com.zentaria.iportal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zentaria.iportal.api.BitmapLoader;

import java.util.concurrent.ExecutionException;

/**
 * Suppresses the lint warning for allocations in onDraw, which here builds Paints, Rects, Paths
 * and Bitmaps on every pass.
 */
@SuppressLint("DrawAllocation")
public class AtyLuckyTurntableView02 extends View {
	/**
	 * 滚动的文本
	 */
	private String[] mStrs = new String[] {};
	/**
	 * 文本滚动的颜色
	 */
	private String[] mColors =  new String[] {};

	/**
	 * 滚动的图片
	 */
	private String[] mImgs = new String[] {};
	/**
	 * Indexed like mImgs and rebuilt on each draw; null entries are skipped.
	 */
	private Bitmap[] mImgsBitmap;

	/**
	 * 数据数量
	 */
	private int mItemCount = 0;

	/**
	 * 绘制奖品区域背景
	 */
	private Paint mArcPaint;

	/**
	 * 绘制奖品文字
	 */
	private Paint mTextPaint;

	/**
	 * 边距
	 */
	private int mPadding;

	/**
	 * 直径
	 */
	private int mRadius;

	/**
	 * 话布局件的背景色
	 */
	private int bgcolor = 0xFFFFFFFF;

	/**
	 * 包围话布局件的背景图
	 */
	private String bgSurround = null;
	private Bitmap mBgBitmap;

	/**
	 * 画饼范围
	 */
	private RectF mRange = new RectF();
	/**
	 * 中心坐标
	 */
	private int mCenter;

	/**
	 * 开始的角度
	 */
	private volatile float mStartAngle = 270;

	/**
	 * 文字大小
	 */
	private float mTextSize = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()); // convert sp to px

	public AtyLuckyTurntableView02(Context context) {
		super(context);
	}

	public AtyLuckyTurntableView02(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 初始化绘制圆弧的画笔
		mArcPaint = new Paint();
		mArcPaint.setAntiAlias(true);
		mArcPaint.setDither(true);
		// 初始化绘制文字的画笔
		mTextPaint = new Paint();
		mTextPaint.setColor(0xFF000000);
		mTextPaint.setTextSize(mTextSize);
		// 圆弧的绘制范围
		mRange = new RectF(getPaddingLeft(), getPaddingLeft(), mRadius
				+ getPaddingLeft(), mRadius + getPaddingLeft());
		
		mImgsBitmap = new Bitmap[mItemCount];
		for(int i=0; i<mItemCount; i++){
			try {
				// A load that throws is printed and leaves this slot null, so that slice is drawn
				// without an image.
				mImgsBitmap[i] = new BitmapLoader().loadBitmap(mImgs[i]);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}

		try {
			mBgBitmap = new BitmapLoader().loadBitmap(bgSurround);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}

		canvas.drawColor(bgcolor); 
		if (mBgBitmap != null)
			canvas.drawBitmap(mBgBitmap, null, new Rect(mPadding / 2, mPadding / 2, getMeasuredWidth()
					- mPadding / 2, getMeasuredWidth() - mPadding / 2), null); 

		// On the Android canvas 0 degrees points right and angles grow clockwise, so the default
		// 270 starts the first slice at the top.
		float tmpAngle = mStartAngle;
		// Float division: 6 items give 60 degrees each.
		float sweepAngle =  360f / mItemCount;
		// 绘制盘块
		for (int i = 0; i < mItemCount; i++) {

			// 绘制盘快
			mArcPaint.setColor(Color.parseColor(mColors[i]));
			// Passing true for useCenter fills a wedge back to the centre rather than a bare arc.
			canvas.drawArc(mRange, tmpAngle, sweepAngle, true, mArcPaint);
			// 绘制文本
			Path path = new Path();
			path.addArc(mRange, tmpAngle, sweepAngle);
			float textWidth = mTextPaint.measureText(mStrs[i]);
			// 利用水平偏移让文字居中
			float hOffset = (float) ((mRadius * Math.PI / mItemCount / 2) - textWidth / 2);
			// Integer division: 600/2/6 gives 50px, which moves the text inward from the rim.
			float vOffset = (mRadius / 2 / 6);// 垂直偏移
			canvas.drawTextOnPath(mStrs[i], path, hOffset, vOffset, mTextPaint);

			// 绘制图片
			final int imgW = mRadius / 4;
			// 180/mItemCount is integer division, so it gives the exact mid-slice angle only when
			// the count divides 180 (6 gives 30).
			final float angle = (float) ((180 / mItemCount + tmpAngle) * (Math.PI / 180));
			// The image centre sits (mRadius/2)/1.6 from the centre, e.g. 187.5px for 600.
			int l = (int) (mCenter + mRadius / 2 / 1.6 * Math.cos(angle));
			int t = (int) (mCenter + mRadius / 2 / 1.6 * Math.sin(angle));
			// The box is imgW/2 on a side (75px for 600), centred on (l, t).
			Rect rect = new Rect(l-imgW/4, t-imgW/4, l+imgW/4, t+imgW/4);
			if (mImgsBitmap[i] != null)
				canvas.drawBitmap(mImgsBitmap[i], null, rect, null);

			tmpAngle += sweepAngle;
		}
	}

	/**
	 * 设置盘块中的文字
	 * 
	 * @param strs
	 */
	public void setStrs(String[] strs) {
		mStrs = strs;
	}

	/**
	 * 设置盘块上的文字对应的颜色
	 * 
	 * @param colors
	 */
	public void setIntColors(String[] colors) {
		mColors = colors;
	}

	/**
	 * 设置包围布局件的图片
	 * 
	 * @param bgSurround
	 */
	public void setbgSurround(String bgSurround) {
		this.bgSurround = bgSurround;
	}

	/**
	 * 设置本身布局件的背景颜色
	 * 
	 * @param bgcolor
	 */
	public void setbgcolor(int bgcolor) {
		this.bgcolor = bgcolor;
	}

	/**
	 * 设置数据的数量
	 * 
	 * @param itemCount
	 */
	public void setmItemCount(int itemCount) {
		// The count must not exceed the lengths of the strs, colors and imgs arrays. With zero, no
		// slices are drawn.
		this.mItemCount = itemCount;
	}

	/**
	 * 设置要显示的图片
	 * 
	 * @param imgs
	 */
	public void setmImgs(String[] imgs) {
		mImgs = imgs;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 获取尺寸
		int width = getMeasuredWidth(); // 某种测量模式下的测量尺寸
		int height = getMeasuredHeight(); // 某种测量模式下的测量尺寸

		int min = Math.min(width, height);// 获取宽、高中的最小值
		// 获取圆形的直径
		mRadius = min - getPaddingLeft() - getPaddingRight();
		// 获取边距
		mPadding = getPaddingLeft();

		// 获取中心点
		mCenter = min / 2;
		// 宽、高都设为最小值
		setMeasuredDimension(min, min);
	}
}
