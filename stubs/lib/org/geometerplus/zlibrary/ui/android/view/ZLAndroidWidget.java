// Stand-in for the FBReader engine's text widget (ZLAndroidWidget): draws the open book's current
// page in the reader's font size and colour profile, with the page number and battery level
// under it. A tap on the left or right third turns the page (past the first or last page it
// tells the page-edge hook); a tap in the middle is a click on the widget.
package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.FBView;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.c.a_2;

public class ZLAndroidWidget extends View {

	private final Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private o myScrollListener;

	public ZLAndroidWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollListener(o listener) {
		myScrollListener = listener;
	}

	public void repaint() {
		postInvalidate();
	}

	/** Background and text colour of a colour profile. */
	private static int[] colors(String profile) {
		if ("defaultDark".equals(profile)) {
			return new int[] { 0xFF101010, 0xFFB0B0B0 };
		} else if ("green".equals(profile)) {
			return new int[] { 0xFFCCE8CF, 0xFF1B3320 };
		} else if ("brown".equals(profile)) {
			return new int[] { 0xFFE8D5B0, 0xFF3B2A1A };
		}
		return new int[] { 0xFFFFFFFF, 0xFF202020 };
	}

	@Override
	protected void onDraw(Canvas canvas) {
		FBReaderApp reader = (FBReaderApp) ZLApplication.Instance();
		if (reader == null) {
			return;
		}
		int[] colors = colors(reader.ColorProfileOption.getValue());
		canvas.drawColor(colors[0]);
		int size = reader.FontSizeOption.getValue();
		int margin = size / 2;
		FBView view = reader.getTextView();
		List<String> lines = view.getPageLines(getWidth() - 2 * margin, getHeight() - 2 * margin - size, size);
		myPaint.setTextSize(size);
		String found = view.getFoundText();
		float y = margin;
		for (String line : lines) {
			y += size * 1.4f;
			int at = found == null ? -1 : line.toLowerCase().indexOf(found.toLowerCase());
			if (at >= 0) {
				float x = margin + myPaint.measureText(line, 0, at);
				myPaint.setColor(0xFFFFE082);
				canvas.drawRect(x, y - size, x + myPaint.measureText(found), y + size * 0.3f, myPaint);
			}
			myPaint.setColor(colors[1]);
			canvas.drawText(line, margin, y, myPaint);
		}
		myPaint.setTextSize(size * 0.6f);
		String footer = (view.getPageNumber() + 1) + "/" + view.getPagesNumber() + "   "
				+ ((a_2) getContext().getApplicationContext()).myMainWindow.getBatteryLevel() + "%";
		canvas.drawText(footer, margin, getHeight() - margin, myPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			FBView view = ((FBReaderApp) ZLApplication.Instance()).getTextView();
			if (event.getX() < getWidth() / 3f) {
				if (!view.turnPage(false) && myScrollListener != null) {
					myScrollListener.a("SCROOL_START");
				}
			} else if (event.getX() > getWidth() * 2 / 3f) {
				if (!view.turnPage(true) && myScrollListener != null) {
					myScrollListener.a("SCROOL_END");
				}
			} else {
				performClick();
			}
			invalidate();
		}
		return true;
	}
}
