/*
 * Handler that applies DownloadTask's status messages to UpdateDialog's views and sets the confirm
 * button's tag, which handleConfirm reads on the next click. After an error confirm closes the
 * dialog, and after completion it starts the install. During progress confirm is unclickable,
 * cancel is hidden and the percentage from arg1 is shown. STATUS_CHECKING only shows a toast.
 */
package com.zentaria.iportal.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;

class UpdateHandler extends Handler {
	final UpdateDialog dialog;

	UpdateHandler(UpdateDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		/**
		 * 下载文件失败
		 */
		case UpdateDialog.STATUS_ERROR:

			dialog.statusText.setText("獲取更新文件失敗,稍後請重試");
			dialog.statusText.setTextColor(dialog.context.getResources().getColor(
					R.color.red));
			// Confirm becomes clickable again, and this tag makes its next click dismiss the
			// dialog.
			dialog.confirmButton.setTag(UpdateDialog.STATUS_ERROR);
			dialog.confirmButton.setClickable(true);
			dialog.confirmButton.setText("確定");
			dialog.cancelButton.setText("取消");
			dialog.cancelButton.setVisibility(View.VISIBLE);
			dialog.downloadProgress.setVisibility(View.GONE);
			Toast.makeText(dialog.context, "下載失敗", Toast.LENGTH_SHORT).show();
			break;

		/**
		 * 文件下载完成
		 */
		case UpdateDialog.STATUS_DOWNLOAD_COMPLETE:
			dialog.statusText.setText("更新文件已下载完成,请点击进行安装");
			dialog.downloadProgress.setVisibility(View.GONE);
			dialog.cancelButton.setVisibility(View.VISIBLE);
			dialog.confirmButton.setText("安裝");
			dialog.confirmButton.setTag(UpdateDialog.STATUS_DOWNLOAD_COMPLETE);
			dialog.confirmButton.setClickable(true);
			dialog.cancelButton.setText("取消");

			Toast.makeText(dialog.context, "下載成功", Toast.LENGTH_SHORT).show();
			break;
		// 汇报更新进度
		case UpdateDialog.STATUS_PROGRESS_CHANGED:
			// Runs once per buffer written, so for a 1024000-byte file read in full 1024-byte
			// chunks this updates the views about 1000 times.
			dialog.downloadLayout.setVisibility(View.VISIBLE);
			dialog.cancelButton.setVisibility(View.GONE);
			dialog.statusText.setText("正在下載更新文件..." + msg.arg1 + "%");
			dialog.downloadProgress.setProgress(msg.arg1);
			dialog.confirmButton.setText("下載中");
			dialog.confirmButton.setTag(UpdateDialog.STATUS_PROGRESS_CHANGED);
			dialog.confirmButton.setClickable(false);
			dialog.cancelButton.setText("取消");
			break;
		// 开始下载
		case UpdateDialog.STATUS_CHECKING:
			Toast.makeText(dialog.context, "準備下載", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
