/*
 * Shows a refresh header above a single content child and reveals it by changing the header's top
 * margin. A header passed to setPullDownElastic goes in at index 0 with a negative margin equal to
 * its height, which keeps it hidden. onInterceptTouchEvent takes over a downward drag once the
 * content child is at its top, the finger has moved a sixth of the header height, and a header and
 * refresh listener are both set. From then on, onTouchEvent passes events to handleHeadElastic,
 * which steps the state through pull, release and done as half the drag distance crosses the
 * header height, and moves the header with the drag. A release past that point pins the header
 * open, sets the refreshing state and calls the listener; finishRefresh sets done and hides the
 * header again.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullDownScrollView extends LinearLayout{
	private static final String TAG = "PullDownScrollView";
	
	/**
	 * Becomes minus the header height in setPullDownElastic; -60 applies only before that.
	 */
	private int refreshTargetTop = -60; //刷新完成之后需停留的位置  

	private int preY = 0;    //当滚动的是第一个时，在down的时候赋值
	/**
	 * Y at which the drag was intercepted; handleHeadElastic measures every drag distance from
	 * here.
	 */
	private int startY; 
	
	
	private RotateAnimation animation;// 箭头旋转动画（箭头方向向上旋转至下）
	private RotateAnimation reverseAnimation;//箭头旋转动画（箭头方向由向下旋转为向上）
	
	/**
	 * Starts at 3 (done). Moves after interception turn it into 1 or 0.
	 */
	private int state = 3; // 0:松开刷新  1:下拉刷新   2:正在刷新 3:done(刷新完成或者下拉的返回状态)
	/**
	 * True from an intercepted drag until up or cancel; moves without it are ignored.
	 */
	private boolean isElastic = false;	
	private RefreshHeader mElastic; //实现刷新动画的类
	private final static int RATIO = 2; //实际移动距离与动画中显示距离的比值	
	/**
	 * Taken from the header in setPullDownElastic; stays 0 before that.
	 */
	private int headContentHeight ; //header的高度	
	
	private OnPullDownRefreshListener refreshListener;
	
	
	private String note_release_to_refresh = "鬆開加載";
	private String note_pull_to_refresh = "下拉加載";
	private String note_refreshing = "正在加載...";
	
	public PullDownScrollView(Context context) {
		super(context);
		init();
	}
	
	public PullDownScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * 检查控件状态是否可以scroll
	 * ListView、ScrollView是否滑动到顶端
	 * @return
	 */
	private boolean canScroll(){
		/**
		 * 此类仅支援包含两个view的控件：第一个为header，第二个作为展示主UI
		 */
		if(getChildCount() > 1){
			// Index 1 because setPullDownElastic inserts the header at index 0.
			View childView = getChildAt(1);
			if (childView instanceof AbsListView) {			
				AbsListView listView = (AbsListView) childView;
				// At the top means the list shows no child, or the first position is showing and
				// its top lies within 3 px of the list padding.
				if(listView.getChildCount() == 0 || (Math.abs(listView.getChildAt(0).getTop() - listView.getListPaddingTop()) < 3 && listView.getFirstVisiblePosition() == 0)){
					return true;
				}else{
					return false;
				}
			} else if (childView instanceof ScrollView) {
				ScrollView scrollView = (ScrollView) childView;
				// A ScrollView is at its top only when its scroll offset is exactly 0.
				if (scrollView.getScrollY() == 0){
					return true;
				}else{
					return false;
				}		
			}
		}
		
		// A second child of any other type, or no second child, falls back to the overload, which
		// returns false, so no pull starts.
		return canScroll(this);
	}

	public boolean canScroll(PullDownScrollView pullDownScrollView) {
		return false;
	}
	
	/**
	 * 根据group的状态改变header view
	 * @param state
	 * @param isBack 是否為返回操作（手指抬起返回）
	 */
	private void changeHeaderViewByState(int state, boolean isBack) {
		// The header is told the new state and direction before its parts are updated.
		mElastic.setState(state, isBack);
		switch (state) {
		case 0://松开刷新
			mElastic.setArrowVisibility(View.VISIBLE);
			mElastic.setProgressVisibility(View.GONE);
			mElastic.setReleaseTextVisibility(View.VISIBLE);
			mElastic.setPullText(note_release_to_refresh);
			// Clearing first drops the angle held by the last fill-after rotation before the new
			// one starts.
			mElastic.clearArrowAnimation();
			mElastic.startArrowAnimation(animation);
			Log.i(TAG, "当前状态，松开刷新");
			break;
		case 1://下拉刷新
			mElastic.setArrowVisibility(View.VISIBLE);
			mElastic.setProgressVisibility(View.GONE);
			mElastic.setReleaseTextVisibility(View.VISIBLE);
			mElastic.setPullText(note_pull_to_refresh);
			mElastic.clearArrowAnimation();
			// The reverse rotation runs only when coming back from the release state, where the
			// arrow was flipped.
			if (isBack) {
				mElastic.startArrowAnimation(reverseAnimation);//由向下旋转为向上
			}
			Log.i(TAG, "当前状态，下拉刷新");
			break;
		case 2://正在刷新...
			mElastic.setArrowVisibility(View.GONE);
			mElastic.setProgressVisibility(View.VISIBLE);
			mElastic.setReleaseTextVisibility(View.GONE);	
			mElastic.setPullText(note_refreshing);
			mElastic.clearArrowAnimation();
			Log.i(TAG, "当前状态,正在刷新...");
			break;
		case 3:  //刷新完成回到done
			// 此處不需设置箭头可见属性    
			mElastic.setProgressVisibility(View.GONE);
			mElastic.clearArrowAnimation();
			Log.i(TAG, "当前状态，done");
			break;
		}
	}

	private void handleHeadElastic(MotionEvent ev) {
		// Without a listener or a header, pull gestures are not handled at all.
		if (this.refreshListener == null) {
			return;
		}
		
		if (this.mElastic == null) {
			return;
		}
	
		switch (ev.getAction()) {  
		case MotionEvent.ACTION_DOWN:  
			Log.i(TAG, "down");			
			break;
		
		case MotionEvent.ACTION_UP:  
			Log.i(TAG, "up");
			//正在刷新时弹起，什麼都不做
			if(state != 2 && isElastic){
				// The checks run in order and each may change state, so a release leads to at most
				// one of these transitions.
				if(state == 3){
					//已经回到done状态,则显示到“刷新完成前所在的位置”
					setMargin(refreshTargetTop);	
				}
				if (state == 1) {
					//从下拉刷新状态直接回到done状态
					state = 3;
					setMargin(this.refreshTargetTop);
					changeHeaderViewByState(state, false);
					Log.i(TAG, "由下拉刷新状态，到done状态");
				}
				// Margin 0 shows the whole header; state 2 then blocks further moves until
				// finishRefresh.
				if (state == 0) { 				
					//松开刷新界面设置
					state = 2;								
					setMargin(0);
					changeHeaderViewByState(state, false);
					onRefresh();											
					Log.i(TAG, "由松开刷新状态，到done状态");												
				}
			}
			isElastic = false;
			break;  
		
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture is handled like a release that fell short: the header hides and
			// the state goes to done.
			if(state != 2 && isElastic){
				state = 3;
				setMargin(this.refreshTargetTop);
				changeHeaderViewByState(state, false);
			}
			isElastic = false;
			break;
		
		case MotionEvent.ACTION_MOVE:  
			Log.i(TAG, "move");
			// Y relative to this view, the same frame as startY.
			int tmpY = (int) ev.getY();
			if (state == 2) {
				//正在刷新,不剩余动作
				return;//不可以移动 
			}
			if (!isElastic){
				return;
			}
			if(state == 0){
				//由松开刷新状态转变为下拉刷新状态
				if ((tmpY - startY) / RATIO < headContentHeight && (tmpY - startY) > 0) {
					state = 1;
					changeHeaderViewByState(state, true);
					Log.i(TAG, "由松开刷新状态转变到下拉刷新状态");
				}else if (tmpY - startY <= 0) {
					//一下子推到顶了  由松开刷新状态转变到done状态
					state = 3;
					changeHeaderViewByState(state, false);//回到顶部，不需要执行箭头旋转
					Log.i(TAG, "由松开刷新状态转变到done状态");
				}			
			}
			
			if(state == 3 && (tmpY - startY) > 0)
			{
				//由done转变到下拉刷新状态
				state = 1;
				changeHeaderViewByState(state, false);//此處不需要执行箭头旋转
			}
			if (state == 1) {				
				// Half the drag is compared with the header height; with a 60 px header, a 100 px
				// drag gives 50 and stays in pull, while a 130 px drag gives 65 and moves to
				// release.
				if ((tmpY - startY) / RATIO >= headContentHeight) {
					//由done或者下拉刷新状态转变到松开刷新
					state = 0;
					changeHeaderViewByState(state, false);
					Log.i(TAG, "由done或者下拉刷新状态转变到松开刷新");
				} else if (tmpY - startY <= 0) {
					//由DOne或者下拉刷新状态转变到done状态
					state = 3;
					changeHeaderViewByState(state, false);//回到顶部，不需要执行箭头旋转
					Log.i(TAG, "由DOne或者下拉刷新状态转变到done状态");
				}
			}
			
			// 往下滑时按比例移动header
			if ((tmpY - startY) > 0) {
				// The margin follows half the drag; with a 60 px header and an 80 px drag it
				// becomes 40 - 60 = -20, leaving 20 px hidden. Upward drags leave the margin as it
				// was.
				setMargin((tmpY - startY) / RATIO + refreshTargetTop);
			}

			break;
		}
	}

	private void init() {
		//箭头向上转动的动画
		animation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		// The flip to release takes 250 ms; the reverse rotation below takes 200 ms.
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250);
		animation.setFillAfter(true);
		
		//箭头向下旋转动画状态（由向上旋转为向下旋转）
		reverseAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);
	}
	
	private void onRefresh() {
		if (this.refreshListener != null) {
			this.refreshListener.onRefresh(this);
		}
	}
	
	private void printMotionEvent(MotionEvent ev) {		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.d(TAG, "down");
			break;
		case MotionEvent.ACTION_UP:
			Log.d(TAG, "up");
			break;
		case MotionEvent.ACTION_MOVE:
			Log.d(TAG, "move");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void computeScroll() {
	}
	
	//负责移动手势的滑动及prescoll中子View动作的处理，因此每次移动都会执行
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){
		Log.d(TAG, "onInterceptTouchEvent");
		
printMotionEvent(ev);
		// Saved on every down so the intercept threshold is measured from the press point.
		if(ev.getAction() == MotionEvent.ACTION_DOWN){						
			preY = (int) ev.getY();
		}
		
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			Log.d(TAG, "isElastic:" + isElastic + " canScroll:" + canScroll() + " ev.getY() - preY:" + (ev.getY() - preY));			
			// Threshold is headContentHeight / 6 in integer division, e.g. 10 px for a 60 px
			// header; returning true takes the rest of the gesture away from the child.
			if (!isElastic && canScroll() && ((int) ev.getY() - preY) >= headContentHeight / 6) {
				//如果需要彈起則if 返回true
				if(refreshListener == null || mElastic == null){
					; //Do nothing，fall through
				}else{					
					isElastic = true;
					// Drag distances start from this point, not from the down, so the header
					// begins moving from its hidden position.
					startY = (int) ev.getY();
					Log.i(TAG, "在move時候記錄下位置startY:" + startY);
					return true;	
				}
			}
		} 
		return super.onInterceptTouchEvent(ev);
	}

	//處理我接受dispatchTouchEvent事件
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		Log.d(TAG, "onTouchEvent");
printMotionEvent(ev);
		handleHeadElastic(ev);
		// The pull is processed before the default handling.
		return super.onTouchEvent(ev);
	}
	
	public void setPullDownElastic(RefreshHeader header) {
		this.mElastic = header;
	
		// The header height is read only here, when the header is added.
		this.headContentHeight = this.mElastic.getHeaderHeight();
		// A negative top margin equal to the header height places it just above the visible area.
		this.refreshTargetTop = -this.headContentHeight;
		LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				this.headContentHeight);
		layoutParams.topMargin = refreshTargetTop;		
		
		//此处PullDownScrollView中只能添加下拉刷新界面View
		addView(this.mElastic.getView(), 0, layoutParams);
		
	}
	
	public void setRefreshListener(OnPullDownRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	private void setMargin(int top){
		// Relies on the header having been added with LinearLayout params in setPullDownElastic.
		LayoutParams layoutParams = (LayoutParams) this.mElastic.getView().getLayoutParams();
		layoutParams.topMargin= top; 
	 
		this.mElastic.getView().setLayoutParams(layoutParams);
		this.mElastic.getView().invalidate();
	}
	
	public void finishRefresh(String text){
		if(this.mElastic == null){
			Log.e(TAG, "finishRefresh mElastic:" + this.mElastic);
			return;	
		}
		
		// Calling it while already done only logs; the reset below still runs.
		if(state == 3){
			Log.e(TAG, "==> finishRefresh state has already done");
		}
		state = 3;//状态设为done
		// Null text keeps the previous release text.
		if(text != null){
			this.mElastic.setReleaseText(text);
		}
	
		changeHeaderViewByState(state, false);
		
		Log.i(TAG, "==>执行了=====finishRefresh " + text);
		//回到进加载退回前的位置。
		this.mElastic.setArrowVisibility(View.VISIBLE);
		this.mElastic.setReleaseTextVisibility(View.VISIBLE);
		setMargin(refreshTargetTop);
	}
	
	/**
	 * 设置刷新时提示字符串
	 * 
	 * @param pullDownTips 下拉刷新提示字符串
	 * @param releaseTips 松开刷新提示字符串
	 * @param refreshTips 正在刷新提示字符串
	 */
	public void setRefreshTips(String pullDownTips, String releaseTips, String refreshTips) {
		// New texts are used from the next state change on.
		this.note_pull_to_refresh = pullDownTips;
		this.note_release_to_refresh = releaseTips;
		this.note_refreshing = refreshTips;
	}
}
