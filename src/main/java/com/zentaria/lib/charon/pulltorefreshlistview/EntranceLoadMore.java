/*
 * List view on top of EntrancePullToRefresh that adds a load-more footer. The footer holds a
 * button, a progress bar with text, and an end-of-list notice. init inflates the footer, binds the
 * button to EntranceLoadMoreClickListener and registers EntranceLoadMoreScrollListener with the
 * parent list. The overridden setOnScrollListener only stores an outside listener in
 * mOnScrollListener, so that listener never replaces the internal one. The package-visible flags
 * mIsLoading, hasMore and showLoadEnough are state shared with those helper classes.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class EntranceLoadMore extends EntrancePullToRefresh {

	protected static final String TAG = "LoadMoreListView";
	boolean mIsLoading;
	boolean hasMore;
	OnEntranceLoadMoreListener mOnLoadMoreListener;
	AbsListView.OnScrollListener mOnScrollListener;
	int mCurrentScrollState;
	private View mLoadView;
	boolean showLoadEnough;

	@Override
	public void setOnScrollListener(final AbsListView.OnScrollListener l) {
		mOnScrollListener = l;
	}

	public EntranceLoadMore(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public EntranceLoadMore(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public EntranceLoadMore(final Context context) {
		super(context);
		init(context);
	}

	private TextView load_more_tv;
	private Button load_more_btn;
	private ProgressBar load_more_pb;
	private TextView textview_show_over;

	private void init(final Context context) {

		// footer layout
		mFooterView = View.inflate(context, R.layout.aty_entrance_load_more, null);
		load_more_pb = (ProgressBar) mFooterView.findViewById(R.id.load_more_pb);
		load_more_tv = (TextView) mFooterView.findViewById(R.id.load_more_tv);
		textview_show_over = (TextView) mFooterView.findViewById(R.id.textview_show_over);
		load_more_btn = (Button) mFooterView.findViewById(R.id.load_more_btn);
		load_more_btn.setOnClickListener(new EntranceLoadMoreClickListener(this));

		// The footer is added first and then put into its idle state, with its controls hidden.
		addFooterView(mFooterView);
		hideFooterView();
		// Calls the super version because this class's override only stores the listener.
		// superOnScrollListener is non-null here because field initializers run before the
		// constructor body calls init.
		super.setOnScrollListener(superOnScrollListener);
	}

	final void hideFooterView() {

		load_more_btn.setVisibility(View.GONE);
		load_more_pb.setVisibility(View.GONE);
		load_more_tv.setVisibility(View.GONE);
		// This class only sets showLoadEnough true, in showFooterView. After the button has been
		// shown once, every later hide leaves the end notice visible.
		if (showLoadEnough) {
			textview_show_over.setVisibility(View.VISIBLE);
		} else {
			textview_show_over.setVisibility(View.GONE);
		}
	}

	private void hideLoadMoreView() {
		mLoadView.setVisibility(View.GONE);
	}

	/**
	 * Swaps the button for the progress bar and text, giving the loading look.
	 */
	final void hideLoadMoreBtn() {
		load_more_btn.setVisibility(View.GONE);
		load_more_pb.setVisibility(View.VISIBLE);
		load_more_tv.setVisibility(View.VISIBLE);
	}

	/**
	 * Clears mIsLoading and hides the footer, keeping the end notice if showLoadEnough is set.
	 */
	public void onLoadMoreComplete() {
		mIsLoading = false;
		hideFooterView();
	}

	public void setHasMore(final boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setOnLoadMoreListener(final OnEntranceLoadMoreListener onLoadMoreListener) {
		mOnLoadMoreListener = onLoadMoreListener;
	}

	/**
	 * Sets showLoadEnough so that later hides show the end notice, then shows only the button.
	 */
	public void showFooterView() {
		showLoadEnough = true;
		load_more_btn.setVisibility(View.VISIBLE);
		load_more_pb.setVisibility(View.GONE);
		load_more_tv.setVisibility(View.GONE);
		textview_show_over.setVisibility(View.GONE);
	}

	private void showLoadMoreView() {
		mLoadView.setVisibility(View.VISIBLE);
	}

	private View mFooterView;

	private final OnScrollListener superOnScrollListener = new EntranceLoadMoreScrollListener(this);
}
