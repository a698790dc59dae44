package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pull-up footer of MyNoticeListView: a progress bar, a hint and the time of the last pull. Like
 * MyListViewHeader it is collapsed at first and grows by setVisiableHeight; header_content inside
 * keeps its full height.
 */
public class MyListViewFooter extends LinearLayout {

	public final static int STATE_NORMAL = 1;
	public final static int STATE_READY = 2;
	public final static int STATE_LOADING = 3;

	private LinearLayout mContentView;
	private ProgressBar mProgressBar;
	private TextView mHint;
	private TextView mTime;

	public MyListViewFooter(Context context) {
		super(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		mContentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.my_listview_footer, null);
		addView(mContentView, lp);
		setGravity(Gravity.TOP);

		mProgressBar = (ProgressBar) findViewById(R.id.listview_footer_progressbar);
		mHint = (TextView) findViewById(R.id.listview_footer_hint);
		mTime = (TextView) findViewById(R.id.listview_footer_time);
	}

	public int getVisiableHeight() {
		return mContentView.getLayoutParams().height;
	}

	/** Heights below 0 are taken as 0. */
	public void setVisiableHeight(int height) {
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		lp.height = Math.max(height, 0);
		mContentView.setLayoutParams(lp);
	}

	/** 1 normal (pull to load more), 2 ready (release to load more), 3 loading. */
	public void setState(int state) {
		mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		if (state == STATE_LOADING) {
			mHint.setText(R.string.load_more_loading);
		} else {
			mHint.setText(state == STATE_READY ? R.string.footer_state_ready : R.string.footer_state_normal);
		}
	}

	/** Shows now as the time of the last pull. */
	public void setTime() {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		mTime.setText(getContext().getString(R.string.listview_last_update, now));
	}
}
