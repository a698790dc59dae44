/*
 * Drives a pull-to-refresh header whose visible height the caller controls. It inflates a content
 * layout, adds it at zero height and aligns it to the bottom, so nothing shows until
 * setVisiableHeight grows it. The caller reads the height back with getVisiableHeight and moves
 * the header between normal, ready and refreshing with setState. setState swaps the arrow and the
 * progress bar and picks the arrow rotation from the previous state, so every state change has to
 * go through it to keep mState accurate.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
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

public class MyListViewHeaderEntrance extends LinearLayout {
    // 动画时间
    private final int ROTATE_ANIM_DURATION = 180;

    public final static int STATE_NORMAL = 1;
    public final static int STATE_READY = 2;
    public final static int STATE_REFRESHING = 3;

    private LinearLayout mContentView;

    /**
     * Starts at STATE_NORMAL, so a first setState(STATE_NORMAL) returns early and changes nothing.
     */
    private int mState = STATE_NORMAL;

    private ImageView entrance_header_arrow;
    private TextView entrance_header_hint_textview;
    private ProgressBar entrance_header_progressbar;

    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;




    public MyListViewHeaderEntrance(Context context) {
        super(context);
        initView(context);
    }

    public MyListViewHeaderEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        // 默认设置header高度为0
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
        mContentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.myentrance_header, null);
        addView(mContentView, lp);
        // Bottom gravity keeps the content against this layout's bottom edge as its height
        // changes.
        setGravity(Gravity.BOTTOM);

        entrance_header_hint_textview = (TextView) findViewById(R.id.entrance_header_hint_textview);
        entrance_header_arrow = (ImageView) findViewById(R.id.entrance_header_arrow);
        entrance_header_progressbar = (ProgressBar) findViewById(R.id.entrance_header_progressbar);

        // Turns the arrow from 0 to -180 degrees about its center; fill-after holds the flipped
        // angle once the animation ends, so the arrow stays flipped while the state is ready.
        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        // Turns the arrow from -180 back to 0, used only when leaving ready for normal.
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
        mState = STATE_NORMAL;

        //初始化
        entrance_header_arrow.setVisibility(View.VISIBLE);
        entrance_header_progressbar.setVisibility(View.INVISIBLE);
        entrance_header_hint_textview.setText("加载上一页");
    }

    public int getVisiableHeight() {
        // Reads the height from the layout params, not the measured size, so it returns the last
        // value set, 0 right after construction.
        return mContentView.getLayoutParams().height;
    }

    public void setState(int state) {
        // Repeating the current state returns at once, so the arrow animation is not restarted on
        // every drag step.
        if (state == mState)
            return;
        switch (state){
            case STATE_REFRESHING: // 显示进度
                // Clearing drops the filled-after rotation before the arrow is hidden.
                entrance_header_arrow.clearAnimation();
                entrance_header_arrow.setVisibility(View.INVISIBLE);
                entrance_header_progressbar.setVisibility(View.VISIBLE);
                entrance_header_hint_textview.setText(R.string.header_state_refreshing);
                break;
            case STATE_NORMAL:
                entrance_header_arrow.setVisibility(View.VISIBLE);
                entrance_header_progressbar.setVisibility(View.INVISIBLE);
                entrance_header_hint_textview.setText("加载上一页");
                // Only ready to normal animates back down; coming from refreshing, the arrow is
                // just reset to its unrotated pose.
                if (mState == STATE_READY) {
                    entrance_header_arrow.startAnimation(mRotateDownAnim);
                } else if (mState == STATE_REFRESHING) {
                    entrance_header_arrow.clearAnimation();
                }
                break;
            case STATE_READY:
                entrance_header_arrow.setVisibility(View.VISIBLE);
                entrance_header_progressbar.setVisibility(View.INVISIBLE);
                entrance_header_hint_textview.setText("加载上一页");
                if (mState == STATE_NORMAL) {
                    entrance_header_arrow.startAnimation(mRotateUpAnim);
                } else if (mState == STATE_REFRESHING) {
                    entrance_header_arrow.clearAnimation();
                }
                break;
        }
        // Saved last so the branches above can compare against the previous state.
        mState = state;
    }

    public void setTime() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String strDate = formatter.format(date);
    }

    public void setVisiableHeight(int height) {
        // Negative heights clamp to 0, e.g. setVisiableHeight(-25) leaves the content collapsed.
        if (height < 0)
            height = 0;
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = height;
        mContentView.setLayoutParams(lp);
    }

}
