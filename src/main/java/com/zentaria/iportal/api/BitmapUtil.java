/*
 * Crops bitmaps to a square, paints them as a circle with a white 4-pixel ring, and writes bitmaps
 * to PNG files. loadRoundBitmap and toRoundBitmap both pass through to makeRoundBitmap.
 * loadRoundBitmap needs a resource whose drawable is a BitmapDrawable, or the cast throws
 * ClassCastException.
 */
package com.zentaria.iportal.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

	/**
	 * 把资源图片裁剪成圆形图片
	 */
	public static Bitmap loadRoundBitmap(Context context, int bitmapResId) {
		return makeRoundBitmap(((BitmapDrawable) context.getResources().getDrawable(bitmapResId))
				.getBitmap());
	}

	/**
	 * 把图片裁剪成圆形图片
	 */
	public static Bitmap toRoundBitmap(Bitmap original_bitmap) {
		return makeRoundBitmap(original_bitmap);
	}

	/**
	 * @return if not exception,it returns the saveLocation,otherwise it
	 *         returns null.
	 */
	public static String saveBitmapAsPng(Bitmap bitmap, String saveLocation) {
		FileOutputStream out = null;
		try {

			out = new FileOutputStream(saveLocation);
			// PNG is lossless, so the quality value 100 has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A failed open or write is reported by returning null instead of the path.
			saveLocation = null;
		} catch (IOException e) {
			e.printStackTrace();
			saveLocation = null;
		} finally {
			// Closing again here releases the file even when compress or flush threw; a second
			// close of an already closed FileOutputStream has no further effect.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return saveLocation;
	}

	/**
	 * 把图片裁剪成带白色边框的圆形图片
	 */
	public static Bitmap makeRoundBitmap(Bitmap bitmap) {
		Bitmap output = null;

		if (bitmap == null) {
			return null;
		}

		int bitmapw = bitmap.getWidth();
		int bitmaph = bitmap.getHeight();
		float roundPX;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom, dst_dh, dst_dw;

		// For portrait or square input, the output side is the width. The source rectangle reaches
		// a thirtieth past each side and runs from the top down 1.1 widths, so the circle shows
		// the upper part of the image. Integer division happens before the float store: width 300
		// gives left -10, right 310, bottom 330 and roundPX 150.
		if (bitmapw <= bitmaph) {
			roundPX = bitmapw / 2;

			left = -bitmapw / 30;
			top = 0;
			right = bitmapw * 31 / 30;
			bottom = bitmapw * 11 / 10;

			dst_left = 0;
			dst_top = 0;
			dst_right = bitmapw;
			dst_bottom = bitmapw;

			dst_dh = bitmapw;
			dst_dw = bitmapw;
		}
		else {
			// For landscape input, a centred square whose side is the height is taken: width 400
			// and height 300 give left 50, right 350 and bottom 300.
			roundPX = bitmaph / 2;
			left = (bitmapw - bitmaph) / 2;
			top = 0;
			right = bitmapw - left;
			bottom = bitmaph;

			dst_left = 0;
			dst_top = 0;
			dst_right = bitmaph;
			dst_bottom = bitmaph;

			dst_dh = bitmaph;
			dst_dw = bitmaph;
		}
		// ARGB_8888 keeps an alpha channel, so the corners outside the circle stay transparent.
		output = Bitmap.createBitmap((int) dst_dw, (int) dst_dh, Bitmap.Config.ARGB_8888);

		final Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);

		final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
		final Rect big_dst = new Rect(0, 0, (int) dst_right,
				(int) dst_bottom * 11 / 10);

		final RectF big_rectF = new RectF(dst);

		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);

		// All four channels are 255, which is opaque white.
		int color = (255 << 24) | (255 << 16) | (255 << 8) | 255;
		paint.setColor(color);
		paint.setStrokeWidth(4);
		// With corner radii of half the side, this filled rounded rectangle over the whole square
		// is a circle, and it serves as the mask.
		canvas.drawRoundRect(big_rectF, roundPX, roundPX, paint);

		// SRC_IN keeps the bitmap's pixels only where the circle was drawn, which is why the mask
		// must be drawn before the bitmap.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, src, dst, paint);

		// reset drops the SRC_IN mode and the fill style, so the ring is drawn as a plain stroke
		// over the image.
		paint.reset();
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		// The radius is half the side minus 2, half the stroke width, so the 4-pixel ring sits
		// just inside the edge. dst_dh and dst_dw are equal, so it does not matter which one is
		// used for x or y.
		canvas.drawCircle((int) dst_dh / 2, (int) dst_dw / 2, (int) dst_dh / 2 - 2, paint);
		return output;
	}

}
