/*
 * Background job that downloads the update APK from the versionInfo URL into the dialog's apkPath.
 * It reports to UpdateDialog through sendStatus and sendProgress, so the dialog's handler can
 * change the views on its own thread. versionInfo and apkPath must be set before it runs, and
 * handleConfirm sets both before it starts the thread. An empty URL, an unknown length, an empty
 * path or any exception ends in STATUS_ERROR.
 */
package com.zentaria.iportal.view;

import android.text.TextUtils;

import com.zentaria.iportal.api.AppLog;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadTask implements Runnable {
	final UpdateDialog   dialog;

	// 构造器
	DownloadTask(UpdateDialog dialog) {
		super();
		this.dialog = dialog;
	}

	private void download() {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			if (TextUtils.isEmpty(dialog.versionInfo.getAndroidUpdateUrl())) {
				dialog.sendStatus(UpdateDialog.STATUS_ERROR);
				return;
			}
			URL url = new URL(dialog.versionInfo.getAndroidUpdateUrl());

			URLConnection connection = url.openConnection();
			is = connection.getInputStream();

			// getContentLength returns -1 when the server sends no length, and the check below
			// turns that into an error.
			dialog.fileSize = connection.getContentLength();
			// 检测是否下载成功
			if (dialog.fileSize < 1 || is == null) {
				dialog.sendStatus(UpdateDialog.STATUS_ERROR);
				return;
			}
			// 下载文件中
			dialog.sendStatus(UpdateDialog.STATUS_PROGRESS_CHANGED);
			if (!TextUtils.isEmpty(dialog.getApkPath())) {
				fos = new FileOutputStream(
						dialog.getApkPath());
				// 数据临时存放
				byte[] buffer = new byte[1024];
				long currentSize = 0;

				int len;
				while ((len = is.read(buffer)) != -1) {
					// 写入到本地
					fos.write(buffer, 0, len);
					fos.flush();
					// 发送下载进度
					currentSize += len;
					AppLog.verbose("UpdateDialog", "文件下載中>>>>"
							+ (currentSize * 100) / dialog.fileSize);
					// The percentage is computed in long arithmetic before the cast: with 512000
					// of 1024000 bytes read, 512000*100/1024000 gives 50.
					dialog.sendProgress(
							UpdateDialog.STATUS_PROGRESS_CHANGED,
							(int) ((currentSize * 100) / dialog.fileSize));
				}
				// 下载完成
				dialog.sendStatus(UpdateDialog.STATUS_DOWNLOAD_COMPLETE);

				is.close();
				fos.close();
			} else {
				dialog.sendStatus(UpdateDialog.STATUS_ERROR);
			}
		} catch (Exception e) {
			dialog.sendStatus(UpdateDialog.STATUS_ERROR);
			e.printStackTrace();
		} finally {
			closeQuietly(is);
			closeQuietly(fos);
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		this.download();
	}
}
