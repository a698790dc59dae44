package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives download results on the thread whose looper it was built on: what 0 is a server error,
 * 1 a failure, and 3 done.
 */
class DownloadHandler extends Handler {

	final AtyBookAgenda agenda;

	DownloadHandler(AtyBookAgenda agenda) {
		this.agenda = agenda;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog is cancelled for every message, including unknown codes.
		agenda.progressDialog.cancel();
		switch (msg.what) {

		case 0:
			// 服务器错误
			Toast.makeText(agenda, "服務器錯誤，下載失敗！", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(agenda, "下載失敗！", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			// 下载完成
			String bookName = (String) msg.obj;// 下载的文件名
			agenda.openBook(bookName, msg.arg1 + "");
			agenda.onBackPressed();
			break;

		}
	}

}
