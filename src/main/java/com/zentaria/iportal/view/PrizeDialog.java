/*
 * Full-screen prize dialog. The constructor reads the screen size from App, and onCreate sizes the
 * root frame to it, formats the message and plays a GIF whose tap closes the dialog. Messages
 * containing the reward phrase show the extracted amount enlarged beside the prize icon; others
 * show as plain text with the icon hidden. showAutoClose posts an AutoDismissTask that runs two
 * seconds later, and back press cannot cancel the dialog.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.app.App;

import java.util.ArrayList;
import java.util.List;

public class PrizeDialog extends Dialog implements View.OnClickListener {
	Context context;
	private GifView gifView;
	private ImageView iconView;

	private String message;
	private TextView messageText;
	/**
	 * Read by AutoDismissTask; 1 makes the auto-close also start a LevelInfoTask.
	 */
	int type = 0;
	private FrameLayout frameLayout;
	private int width;
	private int height;
	List<Integer> screenSize = new ArrayList<Integer>();
	private boolean cancelable = true;

	public PrizeDialog(Context context, String msg, int type) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.type = type;
		this.screenSize = App.getInstance().getScreenSize();
		this.width = screenSize.get(0);
		this.height = screenSize.get(1);
		this.message = msg;
	}

	private void disableCancel() {
		this.setCancelable(false);
	}

	final void closeDialog() {
		this.dismiss();
	}

	public void showAutoClose() {
		show();
		final Handler handler = new Handler();
		final Runnable task = new AutoDismissTask(this);
		// The no-argument Handler uses the calling thread's looper, so the task runs there after
		// 2000 ms even if a tap already closed the dialog.
		handler.postDelayed(task, 2000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			closeDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prize_dialog);
		frameLayout = (FrameLayout) findViewById(R.id.mengban_prize_main);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width,
				height);
		frameLayout.setLayoutParams(flp);
		
		messageText = (TextView) findViewById(R.id.message);
		iconView = (ImageView) findViewById(R.id.prize_icon);
		AppLog.debug("DDPush", message);
		if (message.contains("恭喜獲得")) {
			// Drops the first and last four characters, so messages shorter than eight characters
			// make substring throw; a ten-character message keeps its two middle ones, e.g. "20",
			// giving "共獲得20个".
			String full = "共獲得" + message.substring(4, message.length() - 4)+"个";
			SpannableString span = new SpannableString(full);
			// m stops before the trailing 个, so both spans cover only the amount, from index 3 up
			// to it: indices 3 and 4 for "共獲得20个".
			int m = full.length() - 1;
			span.setSpan(new RelativeSizeSpan(3.0f), 3, m,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new TextAppearanceSpan(context,
					R.style.PrizeTextStyle), 3, m,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			messageText
					.setText(span, TextView.BufferType.SPANNABLE);
		} else {
			messageText.setText(message);
			iconView.setVisibility(View.GONE);
		}
		gifView = (GifView) findViewById(R.id.gif1);
		gifView.setShowDimension(600, 900, width, height);
		gifView.setGifImageType(com.ant.liao.f.COVER);
		gifView.setGifImage(R.drawable.gif_dialog_v6);
		gifView.setOnClickListener(this);
		disableCancel();
	}
}
