package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Base of EntranceLoadMore. It keeps isCanPullToRefresh up to date: true while the first row is
 * the first one visible, the only time a pull down may start a refresh.
 */
public class EntrancePullToRefresh extends ListView {

	/**
	 * The caller's listener. EntrancePullToRefreshScrollListener, the one really attached, passes
	 * every event on to it.
	 */
	AbsListView.OnScrollListener mOnScrollListener;
	boolean isCanPullToRefresh;

	public EntrancePullToRefresh(Context context) {
		super(context);
		init();
	}

	public EntrancePullToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EntrancePullToRefresh(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		super.setOnScrollListener(new EntrancePullToRefreshScrollListener(this));
	}

	/**
	 * Only stores the listener; see mOnScrollListener.
	 */
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
		mOnScrollListener = onScrollListener;
	}
}
