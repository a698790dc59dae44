package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Base of PullRefreshAndLoadMoreListView. It keeps isCanPullToRefresh up to date: true while the
 * first row is the first one visible, the only time a pull down may start a refresh.
 */
public class PullToRefreshListView extends ListView {

	/**
	 * The caller's listener. PullToRefreshScrollListener, the one really attached, passes every
	 * event on to it.
	 */
	AbsListView.OnScrollListener mOnScrollListener;
	boolean isCanPullToRefresh;

	public PullToRefreshListView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		super.setOnScrollListener(new PullToRefreshScrollListener(this));
	}

	/**
	 * Only stores the listener; see mOnScrollListener.
	 */
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
		mOnScrollListener = onScrollListener;
	}
}
