package com.zentaria.lib.widget.whellview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of numbers turned by dragging up or down. The current item sits in the middle with the
 * label after it, two neighbours above and below; a cyclic wheel runs on from its last item to
 * its first. A drag tells the scrolling listeners it has started, moves one item per item height
 * the finger travels (each change told to the changing listeners), and tells them it has
 * finished when the finger leaves.
 */
public class WheelView extends View {

	private static final int ITEMS_EACH_SIDE = 2;

	/** Text size in pixels; the dialogs set it from the screen width. */
	public int TEXT_SIZE = 24;

	private NumericWheelAdapter adapter;
	private boolean cyclic;
	private String label;
	private int currentItem;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastY;
	private float dragged;
	private boolean scrolling;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** A shorter range keeps the current item within it. */
	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		if (currentItem >= adapter.getItemsCount()) {
			currentItem = adapter.getItemsCount() - 1;
		}
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** An index past either end wraps round on a cyclic wheel and stops at the end otherwise. */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	private int itemHeight() {
		return TEXT_SIZE * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight() * (2 * ITEMS_EACH_SIDE + 1), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		paint.setTextSize(TEXT_SIZE);
		float middle = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
		for (int offset = -ITEMS_EACH_SIDE; offset <= ITEMS_EACH_SIDE; offset++) {
			int index = currentItem + offset;
			if (cyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (offset == 0 && label != null) {
				text += label;
			}
			paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(text, getWidth() / 2f, middle + offset * itemHeight(), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			// A finger moving up brings the next items into the middle.
			dragged += lastY - event.getY();
			lastY = event.getY();
			while (dragged >= itemHeight()) {
				dragged -= itemHeight();
				setCurrentItem(currentItem + 1);
			}
			while (dragged <= -itemHeight()) {
				dragged += itemHeight();
				setCurrentItem(currentItem - 1);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			return true;
		default:
			return true;
		}
	}
}
