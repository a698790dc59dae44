package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zentaria.iportal.service.IportalService;
import com.zentaria.lib.widget.whellview.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** For the office HR tests: the synced local tables, and a finger on the screen. */
final class Hr {

	private Hr() {
	}

	/** The first check of the background service the app starts: the offline tables synced. */
	static void syncOfflineTables(Application app) throws InterruptedException {
		ServiceController<IportalService> service = Robolectric.buildService(IportalService.class,
				new Intent(app, IportalService.class)).create();
		service.startCommand(0, 1);
		for (int i = 0; i < 200 && service.get().getTaskCounter().taskCount > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, service.get().getTaskCounter().taskCount);
	}

	/** A finger put down on the view, moved by dy in steps, and lifted. */
	static void drag(View view, float dy) {
		long down = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 10; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Turns the wheel until the item at this index is in the middle. */
	static void turn(WheelView wheel, int index) {
		float items = index - wheel.getCurrentItem();
		float height = wheel.TEXT_SIZE * 2;
		drag(wheel, -(items * height + Math.signum(items) * height / 2));
	}
}
