package com.zentaria.iportal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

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

	/** Writes what the activity shows now to target/screens/NAME.png. */
	public static void shoot(Activity activity, String name) throws IOException {
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			frames(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
