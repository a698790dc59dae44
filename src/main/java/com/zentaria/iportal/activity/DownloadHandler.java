/*
 * Turns BookDownloadThread results into UI. Every message first cancels the agenda's progress
 * dialog, then either shows an error toast or opens the downloaded book.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives download results on the thread whose looper it was built on.
 */
class DownloadHandler extends Handler {

	final AtyBookAgenda agenda;

	DownloadHandler(AtyBookAgenda agenda) {
		this.agenda = agenda;
	}

	@Override
	public void handleMessage(Message msg) {
		agenda.progressDialog.cancel();
		switch (msg.what) {

		case AtyBookAgenda.SERVER_ERROR:
			// 服务器错误
			Toast.makeText(agenda, "服務器錯誤，下載失敗！", Toast.LENGTH_SHORT).show();
			break;
		case AtyBookAgenda.DOWNLOAD_ERROR:
			Toast.makeText(agenda, "下載失敗！", Toast.LENGTH_SHORT).show();
			break;
		case AtyBookAgenda.DOWNLOAD_SUCCESS:
			// 下载完成
			String bookName = (String) msg.obj;// 下载的文件名
			// arg1 is turned back into text, so key 123 becomes "123". The agenda screen is then
			// closed.
			agenda.openBook(bookName, msg.arg1 + "");
			agenda.onBackPressed();
			break;

		}
	}

}
