/*
 * Non-cancelable notice dialog with an image, a title and a message, closed only through the close
 * image button, which calls cancel. onCreate inflates the layout, replaces the window background
 * with an empty BitmapDrawable, then binds the views. Nothing in this class sets the image or the
 * texts, so they show what the layout holds.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class NoticeDialog extends Dialog implements android.view.View.OnClickListener {

	private ImageView closeButton;

	private ImageView imageView;
	
	private TextView titleText;
	
	private TextView messageText;

	private Context context;

	public NoticeDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
	}

	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.close_button);
		imageView = (ImageView) findViewById(R.id.notice_image);
		titleText = (TextView) findViewById(R.id.notice_title);
		messageText = (TextView) findViewById(R.id.notice_message);
		closeButton.setOnClickListener(this);
		setCancelable(false);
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
		setContentView(R.layout.dialog_notice);
		// The empty drawable removes the theme's window background.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		initViews();
	}

	@Override
	public void show() {
		super.show();
	}

}
