/*
 * Moves in onTouchEvent resize the header or footer directly. A release may start a refresh or
 * load, then hands the size to one Scroller that computeScroll plays back frame by frame. Both
 * ends share that Scroller, and mScrollType tells computeScroll which one to resize, so a reset
 * started on one end stops any running reset of the other. While mPullRefreshing or mLoadMoreing
 * is set, a drag no longer moves that end, and the stop methods clear the flag and animate it
 * shut.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.zentaria.iportal.R;

/**
 * The entrance lists: a ListView with a pull-down header (MyListViewHeaderEntrance, the previous
 * page) and a pull-up footer (the next page). A drag opens them at 1/1.8 of the finger's travel;
 * released beyond their content height they call onRefreshStart or onRefreshEnd of the listener
 * and stay open until stopRefresh or stopLoadMore.
 */
public class MyEntranceListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Values of mScrollType, which tell computeScroll whether to resize the header or the footer.
	 */
	private final static int SCROLL_REFRESH = 1;
	private final static int SCROLL_LOADMORE = 2;

	/**
	 * -1 means no Y is held, so onTouchEvent takes the first event's raw Y as the start, even when
	 * no down event came before it.
	 */
	private float mStartY = -1;

	private MyListViewHeaderEntrance mHeaderView;
	View mHeaderContent;
	/**
	 * The header height past which a release starts a refresh, and where a running refresh rests.
	 * It is 0 until set, so until then any open height counts as past it.
	 */
	int mHeaderContentHeight;
	private boolean mEnablePullRefresh = false;
	private boolean mPullRefreshing = false;

	private LinearLayout mFooterView;
	private View mFooterBox;
	private TextView mFooterHint;
	View mFooterContent;
	/**
	 * The footer's counterpart of mHeaderContentHeight, with the same 0 default.
	 */
	int mFooterContentHeight;
	private boolean mEnableLoadMore = false;
	private boolean mLoadMoreing = false;

	private Scroller mScroller;
	private int mScrollType;
	private int mTotalItemCount;
	private OnMyEntranceListener myListViewListener;

	public MyEntranceListView(Context context) {
		super(context);
		initView(context);
	}

	public MyEntranceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// The list listens to its own scrolling only to record totalItemCount for the footer check
		// in onTouchEvent.
		super.setOnScrollListener(this);
		mScroller = new Scroller(context, new DecelerateInterpolator());
		mHeaderView = new MyListViewHeaderEntrance(context);
		addHeaderView(mHeaderView);
		mHeaderContent = mHeaderView.findViewById(R.id.entrance_header_content);
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new MyEntranceHeaderLayoutListener(this));

		// The footer box starts at height 0 and opens as the header does.
		mFooterView = new LinearLayout(context);
		mFooterBox = LayoutInflater.from(context).inflate(R.layout.my_listview_footer_entrance, null);
		mFooterView.addView(mFooterBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addFooterView(mFooterView);
		mFooterContent = mFooterView.findViewById(R.id.entrance_footer_content);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.entrance_footer_hint);
		mFooterView.getViewTreeObserver().addOnGlobalLayoutListener(new MyEntranceFooterLayoutListener(this));
	}

	private int getFooterHeight() {
		return mFooterBox.getLayoutParams().height;
	}

	private void setFooterHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterBox.getLayoutParams();
		// Negative heights, from a drag back past closed, are clamped to 0.
		lp.height = Math.max(height, 0);
		mFooterBox.setLayoutParams(lp);
	}

	/** 1 normal, 2 ready (released now it loads), 3 loading: the same states as the header. */
	private void setFooterState(int state) {
		// Only the loading state changes the text; normal and ready both show the next-page hint.
		mFooterHint.setText(state == MyListViewHeaderEntrance.STATE_REFRESHING ? R.string.header_state_refreshing
				: R.string.entrance_footer_next_page);
	}

	private void resetHeaderHeight() {
		int height = mHeaderView.getVisiableHeight();
		// Nothing to animate when the header is closed, and while refreshing a header at or below
		// its content height stays where it is.
		if (height == 0 || mPullRefreshing && height <= mHeaderContentHeight) {
			return;
		}
		// Example: refreshing, with a content height of 120 and 200 visible, the scroll starts at
		// 200 and moves by -80 to 120 over 180 ms; when not refreshing it runs to 0.
		int destHeight = mPullRefreshing ? mHeaderContentHeight : 0;
		mScrollType = SCROLL_REFRESH;
		mScroller.startScroll(0, height, 0, destHeight - height, 180);
		invalidate();
	}

	private void resetFooterHeight() {
		int height = getFooterHeight();
		// Same rule as resetHeaderHeight, applied to the footer box and mLoadMoreing.
		if (height == 0 || mLoadMoreing && height <= mFooterContentHeight) {
			return;
		}
		int destHeight = mLoadMoreing ? mFooterContentHeight : 0;
		mScrollType = SCROLL_LOADMORE;
		mScroller.startScroll(0, height, 0, destHeight - height, 180);
		invalidate();
	}

	private void updateHeaderHeight(float delta) {
		mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
		// The state is left alone while refreshing, so the refreshing hint stays.
		if (mEnablePullRefresh && !mPullRefreshing) {
			mHeaderView.setState(mHeaderView.getVisiableHeight() > mHeaderContentHeight
					? MyListViewHeaderEntrance.STATE_READY : MyListViewHeaderEntrance.STATE_NORMAL);
		}
		// Keeps the list on its first row while the header grows.
		setSelection(0);
	}

	private void updateFooterHeight(float delta) {
		setFooterHeight((int) delta + getFooterHeight());
		if (mEnableLoadMore && !mLoadMoreing) {
			setFooterState(getFooterHeight() > mFooterContentHeight
					? MyListViewHeaderEntrance.STATE_READY : MyListViewHeaderEntrance.STATE_NORMAL);
		}
	}

	@Override
	public void computeScroll() {
		// Each frame applies the scroller's current Y as a height, and postInvalidate asks for the
		// next frame until the scroll ends.
		if (mScroller.computeScrollOffset()) {
			if (mScrollType == SCROLL_REFRESH) {
				mHeaderView.setVisiableHeight(mScroller.getCurrY());
			} else {
				setFooterHeight(mScroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Counts the header and the footer, so the footer is at mTotalItemCount - 1.
		mTotalItemCount = totalItemCount;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mStartY == -1) {
			mStartY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Movement since the last event, not since the down. Example: a finger moving down 90
			// px gives a deltaY of 90, which grows the header by 50.
			float deltaY = ev.getRawY() - mStartY;
			mStartY = ev.getRawY();
			// A pull down at the top opens the header, a pull up at the bottom the footer; an open
			// one also follows the finger back.
			if (!mPullRefreshing && getFirstVisiblePosition() == 0
					&& (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / 1.8f);
			} else if (!mLoadMoreing && getLastVisiblePosition() == mTotalItemCount - 1
					&& (getFooterHeight() > 0 || deltaY < 0)) {
				// The sign is flipped, so an upward move with a deltaY of -36 grows the footer by
				// 20.
				updateFooterHeight(-deltaY / 1.8f);
			}
			break;
		// Up, cancel and any other action end the gesture and reset mStartY for the next one. The
		// header is checked first, so only one end is handled.
		default:
			mStartY = -1;
			if (mHeaderView.getVisiableHeight() > 0) {
				// Example: with a content height of 120, a release at 130 starts a refresh and the
				// reset brings the header back to 120. A release at 100 starts nothing and closes
				// it to 0.
				if (mEnablePullRefresh && !mPullRefreshing && mHeaderView.getVisiableHeight() > mHeaderContentHeight) {
					mPullRefreshing = true;
					mHeaderView.setState(MyListViewHeaderEntrance.STATE_REFRESHING);
					if (myListViewListener != null) {
						myListViewListener.onRefreshStart();
					}
				}
				resetHeaderHeight();
			} else if (getFooterHeight() > 0) {
				if (mEnableLoadMore && !mLoadMoreing && getFooterHeight() > mFooterContentHeight) {
					mLoadMoreing = true;
					setFooterState(MyListViewHeaderEntrance.STATE_REFRESHING);
					if (myListViewListener != null) {
						// A release of the footer calls onRefreshEnd.
						myListViewListener.onRefreshEnd();
					}
				}
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setEnablePullRefresh(boolean enable) {
		mEnablePullRefresh = enable;
		// INVISIBLE keeps the header in the list, and it can still be dragged open. With the flag
		// off, a release only closes it again.
		mHeaderView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setEnableLoadMore(boolean enable) {
		mEnableLoadMore = enable;
		mFooterView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setMyListViewListener(OnMyEntranceListener listener) {
		myListViewListener = listener;
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			// The flag is cleared before the reset so resetHeaderHeight animates to 0 instead of
			// back to the content height.
			mPullRefreshing = false;
			resetHeaderHeight();
			mHeaderView.setState(MyListViewHeaderEntrance.STATE_NORMAL);
		}
	}

	public void stopLoadMore() {
		if (mLoadMoreing) {
			// Cleared first for the same reason as in stopRefresh, so the footer closes to 0.
			mLoadMoreing = false;
			resetFooterHeight();
			setFooterState(MyListViewHeaderEntrance.STATE_NORMAL);
		}
	}
}
