/*
 * List view that adds a load-more footer to the inherited pull-to-refresh behaviour. Each
 * constructor inflates the footer and registers an internal PullRefreshScrollListener, which
 * forwards scroll events to the caller's listener and shows the footer button at the list end. A
 * click on that button shows the progress views and calls the load-more callback, and
 * onLoadMoreComplete hides them again. The package fields below are shared with those two listener
 * classes.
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

// 下拉刷新和加载更多的ListView
public class PullRefreshAndLoadMoreListView extends PullToRefreshListView{
	
	boolean mIsLoading;// 是否正在加载
	/**
	 * Starts false, so the footer button never appears until setHasMore(true) is called.
	 */
	boolean hasMore;//标记是否还有数据
	/**
	 * Set when the button is shown; while it is true, hideFooterView leaves textview_show_over
	 * visible.
	 */
	boolean showLoadEnough;
	/**
	 * Starts at 0, which is SCROLL_STATE_IDLE, so no trigger happens before the first scroll state
	 * change.
	 */
	int mCurrentScrollState;
	AbsListView.OnScrollListener mOnScrollListener; 
	protected static final String TAG = "LoadMoreListView";
	
    private AbsListView.OnScrollListener superOnScrollListener = new PullRefreshScrollListener(PullRefreshAndLoadMoreListView.this);
    OnPullRefreshLoadMoreListener mOnLoadMoreListener;
    
	private View mLoadView;
	private View mFooterView;
	private ProgressBar load_more_pb;
	private TextView load_more_tv;
	private TextView textview_show_over;
	private Button load_more_btn;
	
	public PullRefreshAndLoadMoreListView(Context context) {
		super(context);
		init(context);
	}
	
	public PullRefreshAndLoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public PullRefreshAndLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	final void hideFooterView() {
		load_more_btn.setVisibility(View.GONE);
		load_more_pb.setVisibility(View.GONE);
		load_more_tv.setVisibility(View.GONE);
		if (showLoadEnough) {//已经显示
			textview_show_over.setVisibility(View.VISIBLE);
		} else {//没有显示
			textview_show_over.setVisibility(View.GONE);
		}
	}
	
	final void hideLoadMoreBtn() {
		load_more_btn.setVisibility(View.GONE);
		load_more_pb.setVisibility(View.VISIBLE);
		load_more_tv.setVisibility(View.VISIBLE);
	}
	
	private void hideLoadMoreView() {
		mLoadView.setVisibility(View.GONE);
	}
	
	private void init(Context context) {
		mFooterView = View.inflate(context, R.layout.layout_load_more, null);
		
		load_more_pb = (ProgressBar) mFooterView.findViewById(R.id.load_more_pb);
		load_more_tv = (TextView) mFooterView.findViewById(R.id.load_more_tv_loading);
		textview_show_over = (TextView) mFooterView.findViewById(R.id.textview_show_over);
		load_more_btn = (Button) mFooterView.findViewById(R.id.load_more_btn);
		load_more_btn.setOnClickListener(new PullRefreshClickListener(PullRefreshAndLoadMoreListView.this));
		
		addFooterView(mFooterView);
		// Starts with every footer child hidden; showLoadEnough is still false here, so
		// textview_show_over is hidden too.
		hideFooterView();
		// Goes to the superclass method because this class's override only stores the caller's
		// listener for forwarding.
		super.setOnScrollListener(superOnScrollListener);
	}
	
	private void showLoadMoreView() {
		mLoadView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * If the button was shown, showLoadEnough is still true, so textview_show_over becomes visible
	 * here.
	 */
	public void onLoadMoreComplete() {
		mIsLoading = false;
		hideFooterView();
	}

	
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	
	public void setOnLoadMoreListener(OnPullRefreshLoadMoreListener onLoadMoreListener) {
		mOnLoadMoreListener = onLoadMoreListener;
	}
	
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
		mOnScrollListener = onScrollListener;
	}
	
	public void showFooterView() {
		showLoadEnough = true;
		load_more_btn.setVisibility(View.VISIBLE);
		load_more_pb.setVisibility(View.GONE);
		load_more_tv.setVisibility(View.GONE);
		textview_show_over.setVisibility(View.GONE);
	}

}
