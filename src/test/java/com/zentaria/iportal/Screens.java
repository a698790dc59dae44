package com.zentaria.iportal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What a user sees and does on the screen, for the tests and the run command. */
public final class Screens {

	private Screens() {
	}

	/** Idles the main looper until the app starts another activity, and returns its intent, or null. */
	public static Intent nextStarted(Application app, int seconds) throws InterruptedException {
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
		while (System.nanoTime() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = shadowOf(app).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** Idles the main looper until the condition holds (true) or the time is up (false). */
	public static boolean idleUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
		while (System.nanoTime() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** Draws the screen frame by frame for a second, as a device does, so scrolls and animations run. */
	public static Bitmap frames(Activity activity) {
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
			canvas.drawColor(0xFF000000);
			screen.draw(canvas);
		}
		return bitmap;
	}

	/** Swipes the pages one page to the left with the finger. */
	public static void swipeLeft(ViewPager pages) {
		pages.beginFakeDrag();
		for (int step = 0; step < 6; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
			pages.fakeDragBy(-pages.getWidth() / 10f);
		}
		pages.endFakeDrag();
		frames((Activity) pages.getContext());
	}

	/** Joins the cells of a gesture grid (1 to 9, row by row) with one stroke of the finger. */
	public static void drawPattern(View grid, int... cells) {
		float side = grid.getWidth() / 3f;
		long start = SystemClock.uptimeMillis();
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)] - 1;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < cells.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			grid.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, action, (cell % 3 + 0.5f) * side,
					(cell / 3 + 0.5f) * side, 0));
		}
	}

	/** Writes what the activity shows now to target/screens/NAME.png. */
	public static void shoot(Activity activity, String name) throws IOException {
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			frames(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
