/*
 * Turns download messages into UI changes on the book-details activity, reading and writing its
 * progress dialog, download button and download and delete rows. Each what code is one of
 * AtyMyBooKDetails's constants, and unknown codes are ignored.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class BookDetailsHandler extends Handler {
	final AtyMyBooKDetails activity;

	BookDetailsHandler(AtyMyBooKDetails atyMyBooKDetails) {
		activity = atyMyBooKDetails;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AtyMyBooKDetails.SERVER_ERROR:
			Toast.makeText(activity, "服務器錯誤，下載失敗！", Toast.LENGTH_SHORT).show();
			break;
		case AtyMyBooKDetails.DOWNLOAD_ERROR:
			activity.progressDialog.dismiss();
			activity.btn_download_all.setText("全本下載");
			Toast.makeText(activity, "下載失敗！", Toast.LENGTH_SHORT).show();
			break;
		// msg.obj must be a boxed Integer percentage: a value of 42 sets the button label to
		// "42%".
		case AtyMyBooKDetails.DOWNLOAD_PROCESS:
			int download_size = (Integer) msg.obj;
			activity.btn_download_all.setText(download_size + "%");
			break;
		case AtyMyBooKDetails.DOWNLOAD_SUCCESS:
			activity.btn_download_all.setEnabled(true);
			Toast.makeText(activity, "文件下載完成！", Toast.LENGTH_SHORT).show();
			activity.ll_mybook_download.setVisibility(View.GONE);
			activity.ll_mybook_delete.setVisibility(View.VISIBLE);
			break;
		// Unlike DOWNLOAD_SUCCESS, this path opens the text for reading and unbinds the collection
		// instead of swapping the download and delete rows.
		case AtyMyBooKDetails.DOWNLOAD_BY_AGENDA_SUCCESS:
			activity.progressDialog.dismiss();
			String readRoad = (String) msg.obj;
			activity.readTxtOnline();
			activity.getCollection().unbind();
			break;
		}
	}
}
