/*
 * Non-cancelable dialog showing the result of one lucky-turntable draw. onCreate inflates the
 * layout, clears the window background and binds the views. It then calls showPrize, which loads
 * the prize image with Universal Image Loader and fills the texts from the result. Only the close
 * image button dismisses it, through cancel.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.LuckyTurntableAwardResultInfo;

public class LotteryResultDialog extends Dialog implements android.view.View.OnClickListener {

	private ImageView closeButton;

	private ImageView prizeImage;
	
	private TextView titleText;
	
	private TextView messageText;
	
	private TextView detailText;

	private DisplayImageOptions displayOptions;

	private Context context;

	/**
	 * Read by showPrize during onCreate, so the constructor must supply a non-null result.
	 */
	private LuckyTurntableAwardResultInfo prize;

	public LotteryResultDialog(Context context, LuckyTurntableAwardResultInfo info) {
		super(context, R.style.dialog);
		this.context = context;
		prize = info;
	}

	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.close_button);
		prizeImage = (ImageView) findViewById(R.id.notice_image);
		titleText = (TextView) findViewById(R.id.notice_title);
		messageText = (TextView) findViewById(R.id.notice_message);
		detailText = (TextView) findViewById(R.id.notice_detial);
		closeButton.setOnClickListener(this);
		// Back key and outside touches do not close it, so the close button is the only way out.
		setCancelable(false);
	}

	private void showPrize() {

		// The no-photo drawable stands in while loading, for an empty URL and on failure. Images
		// are cached in memory and on disk and decoded as RGB_565, which takes 2 bytes per pixel
		// instead of 4, then faded in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(context.getResources().getDrawable(R.drawable.bg_nophoto)).showImageForEmptyUri(R.drawable.bg_nophoto)
		.showImageOnFail(R.drawable.bg_nophoto)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
		ImageLoader.getInstance().displayImage(prize.getImageUrl(), prizeImage, displayOptions);
		// IsWin "1" shows the title with the prize name and leaves the message as the layout set
		// it; any other value keeps the title as laid out and fills the message and detail with
		// the consolation text.
		if (prize.getIsWin().equals("1")) {
			detailText.setText("恭喜您獲得");
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(prize.getPrizeName());
		} else {
			messageText.setText("怎麼沒中獎？");
			detailText.setText("下次您再來試試吧！");
		}
	}

	@Override
	public void cancel() {
		super.cancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_button:
			cancel();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_lottery_result);
		// An empty BitmapDrawable replaces the theme's window background, so only the layout's own
		// background shows.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		initViews();
		showPrize();
	}

	@Override
	public void show() {
		super.show();
	}

}
