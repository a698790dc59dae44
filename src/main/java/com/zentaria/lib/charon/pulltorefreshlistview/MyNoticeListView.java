/*
 * Adds a pull-down header and a pull-up footer to a ListView, stretches them under the finger and
 * animates them back with a shared Scroller. onTouchEvent passes each move delta, divided by 1.8,
 * to updateHeaderHeight or updateFooterHeight, which switch the view between two states around its
 * content height. On release, a header or footer pulled past that height enters its loading state
 * and notifies the listener. resetHeaderHeight or resetFooterHeight then start a scroll that
 * computeScroll applies frame by frame, with mScrollType telling it which view to resize. The
 * caller ends loading with stopRefresh or stopLoadMore, which collapse the view.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.zentaria.iportal.R;

public class MyNoticeListView extends ListView implements
AbsListView.OnScrollListener {

	private final static int SCROLL_REFRESH = 1;
	private final static int SCROLL_LOADMORE = 2;

	/**
	 * -1 means no touch is being tracked; onTouchEvent sets it back to -1 on release and seeds it
	 * from the first event, so a move that arrives without a down still has a start point.
	 */
	private float mStartY = -1;

	private MyListViewHeader mHeaderView;
	RelativeLayout mHeaderContent;
	/**
	 * Package-visible and never assigned in this class; while it is 0, any visible header height
	 * counts as past the threshold.
	 */
	int mHeaderContentHeight;
	private boolean mEnablePullRefresh = false;
	private boolean mPullRefreshing = false;

	private MyListViewFooter mFooterView;
	RelativeLayout mFooterContent;
	int mFooterContentHeight;
	private boolean mEnaleLoadMore = false;
	private boolean mLoadMoreing = false;

	private Scroller mScroller;
	private int mScrollType;
	private int mTotalItemCount;
	private OnMyNoticeListener myListViewListener;

	public MyNoticeListView(Context context) {
		super(context);
		initView(context);
	}

	public MyNoticeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MyNoticeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		// Registering itself is what makes onScroll run, which is the only place mTotalItemCount
		// is updated.
		super.setOnScrollListener(this);
		// One Scroller serves both header and footer; the decelerate interpolator slows the return
		// near its end.
		mScroller = new Scroller(context, new DecelerateInterpolator());
		//header
		mHeaderView = new MyListViewHeader(context);
		addHeaderView(mHeaderView);	
		mHeaderContent = (RelativeLayout) mHeaderView.findViewById(R.id.header_content);
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(
				new MyNoticeHeaderLayoutListener(this));
	
		//footer
		mFooterView = new MyListViewFooter(context);
		addFooterView(mFooterView);	
		mFooterContent = (RelativeLayout) mFooterView.findViewById(R.id.header_content);
		mFooterView.getViewTreeObserver().addOnGlobalLayoutListener(
				new MyNoticeFooterLayoutListener(this));
	}
	
	/**
	 * 重置footer高度
	 */
	private void resetFooterHeight() {  
		int bottomMargin = mFooterView.getVisiableHeight();
		
		// A collapsed footer has nothing to animate.
		if (bottomMargin == 0) 
			return;
		
		// While loading, a footer at or below its content height stays where it is.
		if (mLoadMoreing && bottomMargin <= mFooterContentHeight)
			return;

		int destHeight = 0;
		// While loading it settles at the content height, otherwise it collapses to 0; e.g. height
		// 150, content 100, loading: scroll from 150 by -50 over 180 ms.
		if (mLoadMoreing && bottomMargin > mFooterContentHeight) {
			destHeight = mFooterContentHeight;
		}
		
		// Must be set before the scroll starts so computeScroll resizes the footer, not the
		// header.
		mScrollType = SCROLL_LOADMORE;
		mScroller.startScroll(0, bottomMargin, 0, destHeight - bottomMargin,
				180);
		invalidate();
	}

	/**
	 * 重置header高度
	 */
	private void resetHeaderHeight() {
		int height = mHeaderView.getVisiableHeight();
		if (height == 0) 
			return;
		
		if (mPullRefreshing && height <= mHeaderContentHeight)
			return;
		int destHeight = 0; 
		// Same rule as the footer: while refreshing with height 140 and content 80, the header
		// scrolls from 140 by -60; when not refreshing it goes to 0.
		if (mPullRefreshing && height > mHeaderContentHeight) {
			destHeight = mHeaderContentHeight;
		} 
		
		mScrollType = SCROLL_REFRESH;
		mScroller.startScroll(0, height, 0, destHeight - height,
				180);
		invalidate();
	}
	
	/**
	 * 更新footer高度
	 */
	private void updateFooterHeight(float delta) {
		mFooterView.setVisiableHeight((int) delta + mFooterView.getVisiableHeight());
		// State is left alone while loading so the loading display is not overwritten; otherwise
		// past the content height it gets 2, else 1.
		if (mEnaleLoadMore && !mLoadMoreing) {
			if (mFooterView.getVisiableHeight() > mFooterContentHeight) {
				mFooterView.setState(2);
			} else {
				mFooterView.setState(1); 
			}
		} 
		mFooterView.setTime();
	}
	
	/**
	 * 更新header高度
	 */
	private void updateHeaderHeight(float delta) {
		mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
		if (mEnablePullRefresh && !mPullRefreshing) {
			if (mHeaderView.getVisiableHeight() > mHeaderContentHeight) {
				mHeaderView.setState(2);
			} else {
				mHeaderView.setState(1);
			}
		}
		mHeaderView.setTime();
		// Keeps the list on its first row while the header grows.
		setSelection(0); 
	}
	
	@Override
	public void computeScroll() {
		// True while the scroll runs; each frame applies the current Y as the height, and
		// postInvalidate asks for the next frame until the scroll ends.
		if (mScroller.computeScrollOffset()) {
			if (mScrollType == SCROLL_REFRESH) {
				mHeaderView.setVisiableHeight(mScroller.getCurrY());
			} else {
				mFooterView.setVisiableHeight(mScroller.getCurrY());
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
		// Cached for the footer checks, which compare the last visible position with
		// totalItemCount - 1; this count includes the header and footer rows added in initView.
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
				
			case MotionEvent.ACTION_UP:
				mStartY = -1;
				// The header is checked first. When the whole list fits on screen both ends match,
				// and the header is handled only while it is showing.
				if (getFirstVisiblePosition() == 0 && !mPullRefreshing
						&& mHeaderView.getVisiableHeight() > 0) {
					if (mEnablePullRefresh) {
						// Refresh starts only when released beyond the content height;
						// resetHeaderHeight then trims the header to that height or, short of it,
						// collapses it.
						if (mHeaderView.getVisiableHeight() > mHeaderContentHeight) {
							mPullRefreshing = true;
							mHeaderView.setState(3);
							if (myListViewListener != null)
								myListViewListener.onRefreshStart();
						} 
					}
					resetHeaderHeight();
				} else if (getLastVisiblePosition() == mTotalItemCount - 1 && !mLoadMoreing) {
					if (mEnaleLoadMore) {
						if (mFooterView.getVisiableHeight() > mFooterContentHeight) {
							mLoadMoreing = true;
							mFooterView.setState(3);
							if (myListViewListener != null) {
								// The load-more trigger is reported through onRefreshEnd.
								myListViewListener.onRefreshEnd();
							}
						} 
					}
					resetFooterHeight();
				} 
				break;
			case MotionEvent.ACTION_MOVE:
				// mStartY is updated on every move, so deltaY is only the step since the last
				// event, not the whole drag.
				float deltaY = ev.getRawY() - mStartY; 
				mStartY = ev.getRawY();
				// The header grows only at the top and when it is already open or the finger moves
				// down; the step is divided by 1.8, e.g. 90 px of finger travel adds 50 px.
				if (!mPullRefreshing && getFirstVisiblePosition() == 0 && 
						(mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
					Log.i("move", ""+getFirstVisiblePosition());
					updateHeaderHeight(deltaY / 1.8f);
				} else if (!mLoadMoreing && getLastVisiblePosition() == mTotalItemCount - 1 &&
						(mFooterView.getVisiableHeight() > 0 || deltaY < 0)) {
					// Negated because an upward drag gives a negative deltaY that must grow the
					// footer: -(-90) / 1.8 = 50.
					updateFooterHeight(-deltaY / 1.8f);
				} 
				break;
			default:
				break;
		}
		// The list still gets every event, so normal scrolling goes on during a pull.
		return super.onTouchEvent(ev);
	}
	
	/**
	 * 开启加载更多
	 *
	 */
	public void setEnableLoadMore(boolean enableLoadMore) {
		mEnaleLoadMore = enableLoadMore;
		if (!mEnaleLoadMore) {
			// INVISIBLE hides the footer but keeps its row in the list.
			mFooterView.setVisibility(View.INVISIBLE);
		} else {
			mFooterView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 开启下拉刷新
	 *
	 */
	public void setEnablePullRefresh(boolean enablePullRefresh) {
		mEnablePullRefresh = enablePullRefresh;
		if (!mEnablePullRefresh) {
			mHeaderView.setVisibility(View.INVISIBLE);
		} else {
			mHeaderView.setVisibility(View.VISIBLE);
		}
	}
	

	public void setMyListViewListener(OnMyNoticeListener l) {
		myListViewListener = l;
	}
	
	/**
	 * 停止加载更多
	 */
	public void stopLoadMore() {
		// Only acts while loading, so repeated calls do nothing; the flag is cleared first so
		// resetFooterHeight collapses to 0 instead of stopping at the content height.
		if (mLoadMoreing == true) {
			mLoadMoreing = false;
			resetFooterHeight();
			mFooterView.setState(1);
		}
	}

	/**
	 * 停止下拉刷新
	 */
	public void stopRefresh() {
		// Clearing the flag before resetHeaderHeight makes the header collapse fully instead of
		// stopping at its content height.
		if (mPullRefreshing == true) {
			mPullRefreshing = false;
			resetHeaderHeight();
			mHeaderView.setState(1); 
		}
	}
	

}
