/*
 * Non-cancelable dialog that, once created, queries a remote service with the given keyword and
 * shows what comes back. onCreate sets the layout, binds the views and then calls loadData, which
 * builds the request URL from the encrypted and URL-encoded keyword plus the extra value, and runs
 * a QueryTask. When it finishes, QueryTask writes into the package-visible fields here
 * (loadingBar, contentLayout, imageView, nameText, imageOptions, result, context). The close
 * button goes through cancel(), which also notifies the optional CancelListener.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.FormSignEntry;

import java.net.URLEncoder;

public class DetailDialog extends Dialog implements View.OnClickListener {

	Context context;
	private String keyword;
	ImageView imageView;
	TextView nameText;
	private Button closeButton;
	private String extra;

	public DetailDialog(Context context, FormSignEntry result, String keyword,
			String extra, DisplayImageOptions imageOptions) {
		super(context, R.style.DialogStyle);
		this.context = context;
		this.result = result;
		this.keyword = keyword;
		this.extra = extra;
		this.imageOptions = imageOptions;
	}

	FormSignEntry result;
	private ImageView iconView;
	ProgressBar loadingBar;
	LinearLayout contentLayout;
	DisplayImageOptions imageOptions;

	private void bindViews() {
		nameText = (TextView) this.findViewById(R.id.username);
		iconView = (ImageView) this.findViewById(R.id.user_icon);
		imageView = (ImageView) this.findViewById(R.id.king_egg_icon);
		loadingBar = (ProgressBar) this.findViewById(R.id.loading_progress);
		closeButton = (Button) this.findViewById(R.id.close_button);
		contentLayout = (LinearLayout) this.findViewById(R.id.king_egg_frame);
		closeButton.setOnClickListener(this);
		// Back presses and outside touches no longer close the dialog, which leaves the close
		// button as the way to leave it.
		this.setCancelable(false);
	}

	private void loadData() {
		String url = String.format(ServiceUrls.akeUrl,
				URLEncoder.encode(DeviceUtil.encryptSafe(keyword)), extra);
		new QueryTask(this).execute(url);
	}

	private CancelListener cancelListener;

	public void setCancelListener(CancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Override
	public void cancel() {
		super.cancel();
		// 通知关闭
		if (cancelListener != null) {
			cancelListener.onCancel();
		}
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_button:
			cancel();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.king_esg_layout);
		// A BitmapDrawable with no bitmap draws nothing, so it takes the place of the theme's
		// window background.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		bindViews();
		loadData();
	}
}
