/*
 * User guide screen showing one image. The image's tag starts at 1, and clicks on it are handled
 * by UserGuideClickListener, which is given this activity. It extends plain Activity rather than
 * the lock base class.
 */
package com.zentaria.iportal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.zentaria.iportal.R;

/**
 * 用戶使用引導頁面.
 *
 */
public class AtyUserGuideView extends Activity {
	ImageView guideImage;

	private void initView() {
		guideImage = (ImageView) findViewById(R.id.guideImage);
		// The tag is the boxed Integer 1, set before the listener is attached.
		guideImage.setTag(1);
		guideImage.setOnClickListener(new UserGuideClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yindaotu);
		initView();
	}
}
