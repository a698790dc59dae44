/*
 * Default RefreshHeader built from an inflated layout. The constructor inflates the header once
 * and looks up the arrow image, progress bar and two text views, and each interface method then
 * acts directly on one of those views. The reported height is a fixed 50 dip converted to pixels,
 * not a measured size.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;

/**
 * 默认自带的刷新头部
 */
public class RefreshHeaderView implements RefreshHeader{
	
	private View headerView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView pullText;
	private TextView releaseText;
	private int headerHeight;
	private Context context;
	
	public RefreshHeaderView(Context context){
		this.context = context;
		initViews();
	}
	
	/**
	 * Multiplies by screen density and adds 0.5 before the int cast to round to the nearest pixel;
	 * at density 0.75, 50 dip gives 37.5 + 0.5 = 38.0, so 38 pixels rather than a truncated 37.
	 */
	public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f); 
    } 
	
	private void initViews(){
		// Inflated with no parent, so whoever calls getView can attach it later.
		headerView = LayoutInflater.from(this.context).inflate(R.layout.cell_pull_down_refresh_header, null);
        arrowImage=(ImageView) headerView.findViewById(R.id.pull_refresh_header_arrow); //箭头图片
        progressBar=(ProgressBar) headerView.findViewById(R.id.pull_refresh_header_progress); //刷新loading图
        pullText=(TextView) headerView.findViewById(R.id.pull_refresh_header_text);
        releaseText=(TextView) headerView.findViewById(R.id.pull_refresh_header_release_text);
        // Fixed value; getHeaderHeight returns it even before the view is laid out.
        headerHeight = dipToPx(context, 50.0f);
	}

	@Override
	public View getView() {
		return this.headerView;
	}

	@Override
	public void setArrowVisibility(int visibility) {
		this.arrowImage.setVisibility(visibility);
	}

	@Override
	public void setState(int state, boolean isForward) {
		
	}

	@Override
	public void startArrowAnimation(Animation animation) {
		this.arrowImage.startAnimation(animation);
	}

	@Override
	public void setPullText(String text) {
		this.pullText.setText(text);
	}

	@Override
	public int getHeaderHeight() {
		return this.headerHeight;
	}

	@Override
	public void setProgressVisibility(int visibility) {
		this.progressBar.setVisibility(visibility);
	}

	@Override
	public void setReleaseText(String text) {
		this.releaseText.setText(text);
	}

	@Override
	public void clearArrowAnimation() {
		this.arrowImage.clearAnimation();
	}

	@Override
	public void setReleaseTextVisibility(int visibility) {
		this.releaseText.setVisibility(visibility);
	}
}
