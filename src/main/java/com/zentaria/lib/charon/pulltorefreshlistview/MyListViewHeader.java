package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pull-down header of MyNoticeListView: an arrow, a progress bar, a hint and the time of the last
 * pull. Its visible height is the layout height of the inflated content, 0 at first, so it stays
 * collapsed until setVisiableHeight grows it; header_content inside keeps its full height.
 */
public class MyListViewHeader extends LinearLayout {
	private static final int ROTATE_ANIM_DURATION = 180;

	public final static int STATE_NORMAL = 1;
	public final static int STATE_READY = 2;
	public final static int STATE_REFRESHING = 3;

	private LinearLayout mContentView;
	private int mState = STATE_NORMAL;

	private ImageView mArrow;
	private ProgressBar mProgressBar;
	private TextView mHint;
	private TextView mTime;

	private Animation mRotateUpAnim;
	private Animation mRotateDownAnim;

	public MyListViewHeader(Context context) {
		super(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		mContentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.my_listview_head, null);
		addView(mContentView, lp);
		setGravity(Gravity.BOTTOM);

		mArrow = (ImageView) findViewById(R.id.listview_header_arrow);
		mProgressBar = (ProgressBar) findViewById(R.id.listview_header_progressbar);
		mHint = (TextView) findViewById(R.id.listview_header_hint);
		mTime = (TextView) findViewById(R.id.listview_header_time);

		mRotateUpAnim = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateUpAnim.setFillAfter(true);
		mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateDownAnim.setFillAfter(true);
	}

	public int getVisiableHeight() {
		return mContentView.getLayoutParams().height;
	}

	/** Heights below 0 (a drag past the top) are taken as 0. */
	public void setVisiableHeight(int height) {
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		lp.height = Math.max(height, 0);
		mContentView.setLayoutParams(lp);
	}

	/** 1 normal (pull to refresh), 2 ready (release to refresh), 3 refreshing. */
	public void setState(int state) {
		if (state == mState) {
			return;
		}
		if (state == STATE_REFRESHING) {
			mArrow.clearAnimation();
			mArrow.setVisibility(View.INVISIBLE);
			mProgressBar.setVisibility(View.VISIBLE);
			mHint.setText(R.string.header_state_refreshing);
		} else {
			mArrow.setVisibility(View.VISIBLE);
			mProgressBar.setVisibility(View.INVISIBLE);
			mHint.setText(state == STATE_READY ? R.string.header_state_ready : R.string.header_state_normal);
			if (mState == STATE_REFRESHING) {
				mArrow.clearAnimation();
			} else {
				mArrow.startAnimation(state == STATE_READY ? mRotateUpAnim : mRotateDownAnim);
			}
		}
		mState = state;
	}

	/** Shows now as the time of the last pull. */
	public void setTime() {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		mTime.setText(getContext().getString(R.string.listview_last_update, now));
	}
}
