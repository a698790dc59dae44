/*
 * Children sit left to right, each measured to this view's full size, and the horizontal scroll
 * offset picks which one shows. setAdapter and setSelection go through resetFocus, which rebuilds
 * the window of loaded children around mCurrentAdapterIndex and leaves the offset to onLayout. A
 * drag or fling ends in snapToScreen, which starts the Scroller. Once the scroll is over,
 * computeScroll calls postViewSwitched, which may drop a child at one end, loads one at the other
 * and re-scrolls so the same page stays on screen. mCurrentAdapterIndex, mCurrentBufferIndex and
 * mCurrentScreen must move together, and mNextScreen holds a target only while a snap runs.
 */
package com.zentaria.android.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * Horizontal carousel of full-width pages taken from an adapter. It keeps the page at
 * mCurrentAdapterIndex and up to mSideBuffer pages on each side as children, shifts that window
 * by one page after each swipe or timed step, and tells its flow indicator about scrolls and
 * switches. mSideBuffer is also the number of real pages the indicator shows, since the banner
 * adapters repeat their images endlessly.
 */
public class ViewFlow extends AdapterView<Adapter> {

	/**
	 * Fling speed in pixels per second (the tracker is read in units of 1000) above which a
	 * release moves one page however short the drag was.
	 */
	private static final int SNAP_VELOCITY = 1000;
	/**
	 * Value of mNextScreen when no snap is pending; computeScroll shifts pages only when
	 * mNextScreen differs from it.
	 */
	private static final int INVALID_SCREEN = -1;
	/**
	 * Length in ms of each snap scroll.
	 */
	private static final int SNAP_DURATION = 400;

	/**
	 * Children now added, in adapter order; an index here matches the child index because
	 * makeAndAddView adds at the same end the callers use for this list.
	 */
	private final LinkedList<View> mLoadedViews = new LinkedList<View>();
	/**
	 * Views taken out of the window, handed back to the adapter as convertView.
	 */
	private final LinkedList<View> mRecycledViews = new LinkedList<View>();
	/**
	 * Position of the current page in mLoadedViews, and so among the children.
	 */
	int mCurrentBufferIndex;
	int mCurrentAdapterIndex;
	/**
	 * Child index the scroll offset rests on; set back to mCurrentBufferIndex by each reset or
	 * page shift.
	 */
	int mCurrentScreen;
	private int mNextScreen = INVALID_SCREEN;
	/**
	 * Pages loaded on each side of the current one; with 2, at most five children exist at once.
	 */
	private int mSideBuffer = 2;
	Adapter mAdapter;
	/**
	 * Kept so setAdapter can unregister it from the old adapter.
	 */
	private AdapterChangeObserver mDataSetObserver;
	private ViewFlowListener mIndicator;

	private Scroller mScroller;
	/**
	 * Obtained on the first touch event and recycled on release or cancel.
	 */
	private VelocityTracker mVelocityTracker;
	private int mTouchSlop;
	private float mLastMotionX;
	/**
	 * Makes onInterceptTouchEvent take the gesture from the children.
	 */
	private boolean mDragging;
	/**
	 * Lets a release restart the timer that the touch down stopped.
	 */
	private boolean mAutoFlow;
	/**
	 * Starts at -1 so the first configuration change counts as a new orientation.
	 */
	private int mLastOrientation = -1;

	/** Steps the flow one page every timeSpan ms once startAutoFlowTimer has run. */
	Handler handler;
	/**
	 * Delay in ms between automatic steps.
	 */
	long timeSpan = 3000;
	/** Reapplies the selection after a rotation, once the new layout is done. */
	ViewTreeObserver.OnGlobalLayoutListener orientationChangeListener;

	public ViewFlow(Context context) {
		super(context);
		init();
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mScroller = new Scroller(getContext());
		// Finger travel in pixels before a move counts as a drag.
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		handler = new AutoScrollHandler(this);
		orientationChangeListener = new SelectionRestorer(this);
	}

	/**
	 * Used from the next reset or page shift on; children already loaded stay as they are.
	 */
	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
	}

	/** The number of real pages (the side buffer), which the indicator draws as circles. */
	public int getViewsCount() {
		return mSideBuffer;
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void startAutoFlowTimer() {
		mAutoFlow = true;
		// Any pending step is dropped first, so repeated calls leave one message queued.
		handler.removeMessages(0);
		handler.sendMessageDelayed(handler.obtainMessage(0), timeSpan);
	}

	/**
	 * flowIndicator must not be null, since it is told about this view at once.
	 */
	public void setFlowIndicator(ViewFlowListener flowIndicator) {
		mIndicator = flowIndicator;
		mIndicator.setViewFlow(this);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// The old adapter's changes must stop reaching this view before the new one is attached.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mDataSetObserver = new AdapterChangeObserver(this);
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
		// A null or empty adapter leaves the current children untouched.
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return;
		}
		// The previous position is kept, clamped to the new adapter's range by setSelection.
		setSelection(mCurrentAdapterIndex);
	}

	@Override
	public View getSelectedView() {
		// Null when the window holds no page at that index.
		return mCurrentBufferIndex < mLoadedViews.size() ? mLoadedViews.get(mCurrentBufferIndex) : null;
	}

	@Override
	public void setSelection(int position) {
		// A running snap is cancelled so computeScroll does not shift the rebuilt window.
		mNextScreen = INVALID_SCREEN;
		mScroller.forceFinished(true);
		if (mAdapter == null) {
			return;
		}
		// Clamped into 0..count-1; for example position 7 with 5 items gives 4.
		mCurrentAdapterIndex = Math.min(Math.max(position, 0), mAdapter.getCount() - 1);
		resetFocus();
		if (mIndicator != null) {
			mIndicator.onSwitched(getSelectedView(), mCurrentAdapterIndex);
		}
	}

	/** Reloads the pages around mCurrentAdapterIndex and shows that page. */
	void resetFocus() {
		// Loaded views go to the recycle list before removal, so makeAndAddView can reuse them.
		while (!mLoadedViews.isEmpty()) {
			mRecycledViews.add(mLoadedViews.removeFirst());
		}
		removeAllViewsInLayout();
		// Up to mSideBuffer positions each side, cut at the adapter ends; index 1, buffer 2 and 10
		// items load 0..3 with the current page at buffer index 1.
		int first = Math.max(0, mCurrentAdapterIndex - mSideBuffer);
		// The long arithmetic keeps index plus buffer from overflowing.
		int last = (int) Math.min(mAdapter.getCount() - 1L, (long) mCurrentAdapterIndex + mSideBuffer);
		for (int i = first; i <= last; i++) {
			mLoadedViews.addLast(makeAndAddView(i, true));
		}
		mCurrentBufferIndex = mCurrentAdapterIndex - first;
		mCurrentScreen = mCurrentBufferIndex;
		// onLayout then scrolls to mCurrentScreen, showing the selected page.
		requestLayout();
	}

	private View makeAndAddView(int position, boolean addToEnd) {
		// Reuses the oldest recycled view, if any.
		View convertView = mRecycledViews.isEmpty() ? null : mRecycledViews.removeFirst();
		View child = mAdapter.getView(position, convertView, this);
		ViewGroup.LayoutParams params = child.getLayoutParams();
		// Children without params fill the view in both directions.
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		// -1 appends and 0 prepends, matching where the caller puts the view in mLoadedViews;
		// addViewInLayout skips the layout request addView would make.
		addViewInLayout(child, addToEnd ? -1 : 0, params, true);
		return child;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		// Each child is measured exactly to this view's measured size.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Equal widths mean child i starts at i widths.
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
		// The offset is only reset when no scroll runs, so a layout pass during a snap does not
		// cut it short.
		if (mScroller.isFinished()) {
			scrollTo(mCurrentScreen * getWidth(), 0);
		}
	}

	/** Scrolls to the child at whichScreen; the window of pages shifts when the scroll ends. */
	void snapToScreen(int whichScreen) {
		if (getWidth() == 0 || getChildCount() == 0) {
			return;
		}
		// Clamped to an existing child.
		mNextScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		// For target 2, width 480 and offset 700 this is 260 px.
		int delta = mNextScreen * getWidth() - getScrollX();
		mScroller.startScroll(getScrollX(), 0, delta, 0, SNAP_DURATION);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, each frame applies its position and asks for another frame.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		} else if (mNextScreen != INVALID_SCREEN) {
			// The sign says which way the flow went; a snap back to the same child shifts nothing.
			int direction = mNextScreen - mCurrentScreen;
			mCurrentScreen = mNextScreen;
			mNextScreen = INVALID_SCREEN;
			if (direction != 0) {
				postViewSwitched(direction);
			}
		}
	}

	/** Moves the window of loaded pages one page in the direction the flow went. */
	private void postViewSwitched(int direction) {
		// Forward: the first child is dropped only when the new index passes mSideBuffer; with
		// buffer 2, index 2 going to 3 turns window 0..4 into 1..5, and the buffer index stays 2.
		if (direction > 0) {
			mCurrentAdapterIndex++;
			mCurrentBufferIndex++;
			if (mCurrentAdapterIndex > mSideBuffer) {
				View first = mLoadedViews.removeFirst();
				removeViewInLayout(first);
				mRecycledViews.add(first);
				mCurrentBufferIndex--;
			}
			// The page entering on the right is added only if the adapter has it.
			long newIndex = (long) mCurrentAdapterIndex + mSideBuffer;
			if (newIndex < mAdapter.getCount()) {
				mLoadedViews.addLast(makeAndAddView((int) newIndex, true));
			}
		} else {
			mCurrentAdapterIndex--;
			mCurrentBufferIndex--;
			// Backward: the last child is dropped only when the adapter has more than mSideBuffer
			// pages right of the new index, so the window holds one too many there.
			if (mAdapter.getCount() - 1L - mCurrentAdapterIndex > mSideBuffer) {
				View last = mLoadedViews.removeLast();
				removeViewInLayout(last);
				mRecycledViews.add(last);
			}
			int newIndex = mCurrentAdapterIndex - mSideBuffer;
			if (newIndex >= 0) {
				// Prepending moves the current page one place up in the window.
				mLoadedViews.addFirst(makeAndAddView(newIndex, false));
				mCurrentBufferIndex++;
			}
		}
		mCurrentScreen = mCurrentBufferIndex;
		requestLayout();
		// The children moved under the offset by one, so resetting it keeps the same page visible.
		scrollTo(mCurrentScreen * getWidth(), 0);
		if (mIndicator != null) {
			mIndicator.onSwitched(getSelectedView(), mCurrentAdapterIndex);
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (mIndicator != null) {
			// The indicator gets the offset in adapter pages, not in loaded children.
			int offset = (mCurrentAdapterIndex - mCurrentBufferIndex) * getWidth();
			// With adapter index 5, buffer index 2 and width 480, scrollX 960 is reported as 2400,
			// i.e. page 5.
			mIndicator.onScrolled(h + offset, v, oldh + offset, oldv);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Takes the gesture from the children on a down while a scroll still runs, or once a move
		// travels past the slop from the down point.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = ev.getX();
			mDragging = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
				mDragging = true;
			}
			break;
		default:
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no pages there is nothing to drag.
		if (getChildCount() == 0) {
			return false;
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touch stops a running snap and the automatic step, so neither moves the page under
			// the finger.
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = ev.getX();
			handler.removeMessages(0);
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger left gives a positive delta and scrolls right; the offset stays
			// between the first and last child.
			int deltaX = (int) (mLastMotionX - ev.getX());
			mLastMotionX = ev.getX();
			int max = (getChildCount() - 1) * getWidth();
			scrollTo(Math.max(0, Math.min(getScrollX() + deltaX, max)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			// Positive means the finger moved right, toward the previous page.
			int velocityX = (int) mVelocityTracker.getXVelocity();
			if (velocityX > SNAP_VELOCITY && mCurrentScreen > 0) {
				snapToScreen(mCurrentScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && mCurrentScreen < getChildCount() - 1) {
				snapToScreen(mCurrentScreen + 1);
			} else {
				// A slow release rounds to the nearest child: width 480 and scrollX 1000 give
				// (1000+240)/480 = 2; Math.max guards a zero width.
				snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mDragging = false;
			// The next automatic step comes a full timeSpan after the release.
			if (mAutoFlow) {
				startAutoFlowTimer();
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only a real orientation change registers the listener; other configuration changes leave
		// the pages alone.
		if (newConfig.orientation != mLastOrientation) {
			mLastOrientation = newConfig.orientation;
			getViewTreeObserver().addOnGlobalLayoutListener(orientationChangeListener);
		}
	}
}
