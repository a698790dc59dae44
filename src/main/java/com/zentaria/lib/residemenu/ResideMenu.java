package com.zentaria.lib.residemenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zentaria.iportal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A side menu that lies behind the activity's content. attachToActivity moves the content into
 * this layout; opening shrinks the content towards the right and shows the menu column at the
 * left. The activity must pass its touch events through dispatchTouchEvent.
 */
public class ResideMenu extends FrameLayout {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	private static final long ANIMATION_DURATION = 250L;

	/** The menu column (residemenu layout): a scroll view around menuLayout. */
	View menuView;
	private LinearLayout menuLayout;
	/** The activity's own content, moved here from the window's decor view. */
	private View viewActivity;
	private boolean isOpened = false;
	private float scaleValue = 0.5f;
	private MenuStateListener menuListener;
	private List<Integer> disabledSwipeDirection = new ArrayList<Integer>();

	private static final int PRESSED_NONE = 0;
	/** The finger went down on the shrunken content: lifting it closes the menu. */
	private static final int PRESSED_CONTENT = 1;
	/** A swipe has opened or closed the menu: the rest of the gesture is swallowed. */
	private static final int PRESSED_SWIPE = 2;
	private int pressedState = PRESSED_NONE;
	private float lastActionDownX;
	private float lastActionDownY;
	private int swipeDistance;

	/**
	 * @param height the screen height; the menu column is at least that tall, so its rows sit in
	 *            the middle of the screen
	 */
	public ResideMenu(Context context, int height) {
		super(context);
		menuView = LayoutInflater.from(context).inflate(R.layout.residemenu, this, false);
		menuLayout = (LinearLayout) menuView.findViewById(R.id.residemenu_layout);
		menuLayout.setMinimumHeight(height);
		menuView.setVisibility(View.GONE);
		addView(menuView);
		swipeDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
	}

	/**
	 * Puts the activity's content on top of the menu column and this layout into the window.
	 */
	public void attachToActivity(Activity activity) {
		ViewGroup viewDecor = (ViewGroup) activity.getWindow().getDecorView();
		viewActivity = viewDecor.getChildAt(0);
		viewDecor.removeViewAt(0);
		addView(viewActivity);
		viewDecor.addView(this, 0);
	}

	public void setBackground(int resId) {
		setBackgroundResource(resId);
	}

	public void setMenuListener(MenuStateListener menuListener) {
		this.menuListener = menuListener;
	}

	/**
	 * The size of the content while the menu is open, 1 being full size.
	 */
	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	/**
	 * The menu has a single column at the left, which takes the items of either direction.
	 */
	public void addMenuItem(ResideMenuItem menuItem, int direction) {
		menuLayout.addView(menuItem);
	}

	/**
	 * The user header always goes above the items.
	 */
	public void addMenuInfo(ResideMenuInfo menuInfo) {
		menuLayout.addView(menuInfo, 0);
	}

	/**
	 * Stops a swipe from opening the menu of that direction; openMenu still works.
	 */
	public void setSwipeDirectionDisable(int direction) {
		disabledSwipeDirection.add(direction);
	}

	public boolean isOpened() {
		return isOpened;
	}

	public void openMenu(int direction) {
		if (viewActivity == null) {
			return;
		}
		isOpened = true;
		menuView.setVisibility(View.VISIBLE);
		// With the pivot at one and a half widths, the content's left edge ends up at
		// 1.5 * width * (1 - scale), which leaves that strip of the screen to the menu.
		viewActivity.setPivotX(getWidth() * 1.5f);
		viewActivity.setPivotY(getHeight() * 0.5f);
		viewActivity.animate().scaleX(scaleValue).scaleY(scaleValue).setDuration(ANIMATION_DURATION).start();
		if (menuListener != null) {
			menuListener.onMenuOpened();
		}
	}

	public void closeMenu() {
		if (viewActivity == null) {
			return;
		}
		isOpened = false;
		viewActivity.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION)
				.withEndAction(new MenuHideRunnable(this)).start();
		if (menuListener != null) {
			menuListener.onMenuClosed();
		}
	}

	private boolean isOnContent(float x, float y) {
		float scale = viewActivity.getScaleX();
		float left = viewActivity.getLeft() + viewActivity.getPivotX() * (1 - scale);
		float top = viewActivity.getTop() + viewActivity.getPivotY() * (1 - scale);
		return x >= left && x <= left + viewActivity.getWidth() * scale
				&& y >= top && y <= top + viewActivity.getHeight() * scale;
	}

	/**
	 * Children get a cancel when a swipe takes over the gesture they had started.
	 */
	private void cancelChildTouch(MotionEvent ev) {
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.dispatchTouchEvent(cancel);
		cancel.recycle();
	}

	/**
	 * While the menu is open, a tap on the shrunken content closes it. A swipe to the right that
	 * starts at the left edge opens the left menu unless that direction is disabled; a swipe to
	 * the left closes an open menu. Everything else reaches the views as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (viewActivity == null) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastActionDownX = ev.getX();
			lastActionDownY = ev.getY();
			pressedState = (isOpened && isOnContent(ev.getX(), ev.getY())) ? PRESSED_CONTENT : PRESSED_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (pressedState == PRESSED_NONE) {
				float dx = ev.getX() - lastActionDownX;
				float dy = ev.getY() - lastActionDownY;
				if (Math.abs(dx) > swipeDistance && Math.abs(dx) > Math.abs(dy) * 2) {
					if (dx > 0 && !isOpened && lastActionDownX < getWidth() / 8f
							&& !disabledSwipeDirection.contains(DIRECTION_LEFT)) {
						cancelChildTouch(ev);
						pressedState = PRESSED_SWIPE;
						openMenu(DIRECTION_LEFT);
					} else if (dx < 0 && isOpened) {
						cancelChildTouch(ev);
						pressedState = PRESSED_SWIPE;
						closeMenu();
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int state = pressedState;
			pressedState = PRESSED_NONE;
			if (state == PRESSED_CONTENT && ev.getActionMasked() == MotionEvent.ACTION_UP) {
				closeMenu();
			}
			if (state != PRESSED_NONE) {
				return true;
			}
			break;
		}
		if (pressedState != PRESSED_NONE) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
