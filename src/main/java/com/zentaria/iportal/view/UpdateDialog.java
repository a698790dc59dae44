/*
 * Dialog that offers a new app version, downloads its APK on a worker thread and then launches the
 * package installer. After show, callers either call showNewVersion with a VersionInfo or call
 * showMessage, which closes the dialog two seconds later. The confirm button's tag holds the
 * current state. It starts as STATUS_CHECKING, where a click builds apkPath and starts
 * DownloadTask. UpdateHandler then moves the tag to progress, error or complete as DownloadTask
 * reports back, and the next confirm click acts on that state.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.bean.VersionInfo;

import java.io.File;

// 版本升级弹出对话框
public class UpdateDialog extends Dialog implements View.OnClickListener {

	private String message;// 标题
	private LinearLayout checkLayout, infoLayout;// 跟新検查布局，升级信息显示布局
	private TextView checkingText, titleText, updateText, contentText;
	TextView statusText;
	private ProgressBar checkProgress;
	ProgressBar downloadProgress;
	private boolean downloading = false;
	Button confirmButton, cancelButton;
	VersionInfo versionInfo;
	private String apkPath;
	LinearLayout downloadLayout;

	public UpdateDialog(Context context) {
		super(context, R.style.DialogStyle);
		this.context = context;
	}

	Context context;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the dialog, so status
	 * messages from the download thread are handled there.
	 */
	private Handler handler = new UpdateHandler(UpdateDialog.this);

	/**
	 * Status changes are routed through the handler so the views are changed on its thread, not on
	 * the download thread.
	 */
	void sendStatus(int status) {
		Message msg = Message.obtain(handler);
		msg.what = status;
		handler.sendMessage(msg);
	}

	final void sendProgress(int cmd, int progress) {
		Message msg = Message.obtain(handler);
		msg.what = cmd;
		// arg1 carries the download percentage, from 0 to 100.
		msg.arg1 = progress;
		handler.sendMessage(msg);
	}

	/**
	 * Content length set by DownloadTask; each progress percentage is computed against it.
	 */
	long fileSize;

	Runnable downloadTask = new DownloadTask(this);

	// 绑定View
	private void bindViews() {
		checkLayout = (LinearLayout) findViewById(R.id.check_layout);
		infoLayout = (LinearLayout) findViewById(R.id.informanton_layout);
		downloadLayout = (LinearLayout) findViewById(R.id.downloading_layout);
		checkProgress = (ProgressBar) findViewById(R.id.checking_progressbar);
		downloadProgress = (ProgressBar) findViewById(R.id.down_progressbar);
		checkingText = (TextView) findViewById(R.id.unchecking_tv);
		titleText = (TextView) findViewById(R.id.dialog_title);
		updateText = (TextView) findViewById(R.id.update_tv);
		contentText = (TextView) findViewById(R.id.content_tv);
		statusText = (TextView) findViewById(R.id.down_Message);
		confirmButton = (Button) findViewById(R.id.btn_ok);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		// Initial state: the first confirm click starts the download.
		confirmButton.setTag(STATUS_CHECKING);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		this.setCancelable(false);
		if (!TextUtils.isEmpty(message)) {
			titleText.setText(message);
		}
	}

	public final static int STATUS_ERROR = 0;
	public final static int STATUS_DOWNLOAD_COMPLETE = 1;
	public final static int STATUS_PROGRESS_CHANGED = 2;
	public final static int STATUS_CHECKING = 3;

	private void handleConfirm() {
		contentText.setVisibility(View.GONE);
		updateText.setVisibility(View.GONE);
		// Every setTag in this code stores an Integer, so the unboxing holds.
		// STATUS_PROGRESS_CHANGED falls through to default while the button is also made
		// unclickable.
		int status = (Integer) confirmButton.getTag();
		switch (status) {
		case STATUS_ERROR:
			dismissDialog();
			break;
		case STATUS_DOWNLOAD_COMPLETE:
			Intent intent = new Intent(Intent.ACTION_VIEW); // 使用Intent.ACTION_VIEW去打开文件
			// The file URI of the downloaded APK is paired with the package-archive MIME type so
			// the system installer handles it.
			intent.setDataAndType(Uri.fromFile(new File(getApkPath())),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
			cancel();
			break;
		case STATUS_CHECKING:
			System.out.println("getUpdateAppDirPath()" + getUpdateDir());
			System.out
					.println("context.getPackageName()" + context.getPackageName());
			System.out.println("versionInfo.getAndroid_ver()"
					+ versionInfo.getAndroidVer().replace(" ", ""));
			// versionInfo must already be set by showNewVersion. For example, package
			// com.zentaria.iportal and version "1.2 3" give
			// updateapk/com.zentaria.iportal1.23.apk, because spaces are removed.
			setApkPath(getUpdateDir() + context.getPackageName()
					+ versionInfo.getAndroidVer().replace(" ", "") + ".apk");
			downloadLayout.setVisibility(View.VISIBLE);
			new Thread(downloadTask).start();
			break;
		default:
			break;
		}
	}

	public void animateProgress() {
		int progress = 0;
		while (downloading) {
			checkProgress.setProgress(progress);
			progress += 10;
		}
	}

	// 显示检测新版本结果
	public void showNewVersion(VersionInfo android_Version) {
		versionInfo = android_Version;
		// Clearing this flag ends the loop in animateProgress.
		downloading = false;
		checkLayout.setVisibility(View.GONE);
		updateText.setVisibility(View.VISIBLE);
		contentText.setVisibility(View.VISIBLE);
		infoLayout.setVisibility(View.VISIBLE);
		updateText.setText("發現新版本" + android_Version.getAndroidVer()
				+ ",是否升級？");
		contentText.setText(android_Version.getAndroidVersionDesc());
	}

	public void showMessage(String message) {
		downloading = false;
		infoLayout.setVisibility(View.GONE);
		checkLayout.setVisibility(View.GONE);
		updateText.setVisibility(View.VISIBLE);
		updateText.setText(message);
		Handler h = new Handler();
		// Closes the dialog two seconds after the message appears, on the calling thread's Looper.
		h.postDelayed(new DismissRunnable(this), 2000);
	}

	public void dismissDialog() {
		this.dismiss();
	}

	// APK临时文件路径
	public void setApkPath(String plikPath) {
		this.apkPath = plikPath;
	}

	// Android跟新文件目录
	public String getUpdateDir() {
		String updateDirPath = AppConstants.getStorageDir() + "/IportalPZ/" + "updateapk/";
		// Creates the whole directory chain on first use; the returned path ends with a slash so a
		// file name can be appended directly.
		if (!new File(updateDirPath).exists()) {
			new File(updateDirPath).mkdirs();
		}
		return updateDirPath;
	}

	public String getApkPath() {
		return this.apkPath;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			this.handleConfirm();
			break;
		case R.id.btn_cancel:
			// Cancel only dismisses the dialog and does not stop a download thread that has
			// already started.
			this.dismissDialog();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.update_app_dialog);
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		bindViews();
	}

}
