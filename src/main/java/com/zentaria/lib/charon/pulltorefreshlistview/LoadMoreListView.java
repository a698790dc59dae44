/*
 * ListView with a load-more footer made of a button, a progress bar with text, and an end-of-list
 * notice. init inflates the footer, binds the button to LoadMoreClickListener and registers
 * LoadMoreListScrollListener with ListView. The overridden setOnScrollListener just stores an
 * outside listener in mOnScrollListener. hideFooterView and showFooterView toggle the whole
 * footer, while hideFooter only switches its children.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class LoadMoreListView extends ListView {

	protected static final String TAG = "LoadMoreListView";
	boolean mIsLoading;
	OnLoadMoreListener mOnLoadMoreListener;
	AbsListView.OnScrollListener mOnScrollListener;
	int mCurrentScrollState;

	@Override
	public void setOnScrollListener(final AbsListView.OnScrollListener l) {
		mOnScrollListener = l;
	}

	public LoadMoreListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public LoadMoreListView(final Context context) {
		super(context);
		init(context);
	}

	/**
	 * Makes the footer container visible, with only the button shown.
	 */
	final void showFooterView() {
		mFooterView.setVisibility(View.VISIBLE);
		load_more_btn.setVisibility(View.VISIBLE);
		load_more_pb.setVisibility(View.GONE);
		load_more_tv.setVisibility(View.GONE);
		textview_show_over.setVisibility(View.GONE);
	}

	/**
	 * Leaves the container's visibility alone and shows only the end notice. If hideFooterView ran
	 * last, nothing appears until showFooterView runs.
	 */
	public void hideFooter() {
		load_more_btn.setVisibility(View.GONE);
		load_more_pb.setVisibility(View.GONE);
		load_more_tv.setVisibility(View.GONE);
		textview_show_over.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides only the container and keeps the children's states; showFooterView resets them.
	 */
	public void hideFooterView() {
		mFooterView.setVisibility(View.GONE);
	}

	/**
	 * Swaps the button for the progress bar and text while a load is running.
	 */
	final void hideLoadMoreBtn() {
		load_more_btn.setVisibility(View.GONE);
		load_more_pb.setVisibility(View.VISIBLE);
		load_more_tv.setVisibility(View.VISIBLE);
	}

	private TextView load_more_tv;
	private Button load_more_btn;
	private ProgressBar load_more_pb;
	private TextView textview_show_over;

	private void init(final Context context) {

		// footer layout
		mFooterView = View.inflate(context, R.layout.load_more_footer, null);
		load_more_pb = (ProgressBar) mFooterView.findViewById(R.id.load_more_pb);
		load_more_tv = (TextView) mFooterView.findViewById(R.id.load_more_tv);
		textview_show_over = (TextView) mFooterView.findViewById(R.id.textview_show_over);
		load_more_btn = (Button) mFooterView.findViewById(R.id.load_more_btn);
		load_more_btn.setOnClickListener(new LoadMoreClickListener(this));

		addFooterView(mFooterView);
		hideFooterView();
		// Goes to ListView directly because the override only stores the listener.
		// superOnScrollListener is already set by its field initializer.
		super.setOnScrollListener(superOnScrollListener);
	}

	/**
	 * Clears mIsLoading and hides the whole footer, including the end notice.
	 */
	public void onLoadMoreComplete() {
		mIsLoading = false;
		hideFooterView();
	}

	public void setOnLoadMoreListener(final OnLoadMoreListener onLoadMoreListener) {
		mOnLoadMoreListener = onLoadMoreListener;
	}

	private View mFooterView;

	private final OnScrollListener superOnScrollListener = new LoadMoreListScrollListener(this);

}
