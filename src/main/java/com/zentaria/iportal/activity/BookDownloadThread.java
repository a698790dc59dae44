/*
 * Downloads one chapter with an HTTP GET into SAVEPATH and reports the outcome to the agenda's
 * handler as a Message. On status 200 it streams the body into the file, adds a bookmark, adds a
 * book row once per bookId, and sends DOWNLOAD_SUCCESS with the file name and numeric key. Any
 * other status, or an exception, sends DOWNLOAD_ERROR.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

import com.zentaria.iportal.dao.BookDao;
import com.zentaria.iportal.dao.BookmarkDbHelper;
import com.zentaria.iportal.reader.model.BookRecord;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class BookDownloadThread extends Thread {// 下载书籍的线程

	private String url;
	private String title;

	private String fileName;

	final AtyBookAgenda agenda;

	public BookDownloadThread(AtyBookAgenda agenda, String url, String title) {
		this.agenda = agenda;
		this.url = url;
		this.title = title;
		// For example, title "Atlas" and chapter "Ch1" give "Atlas Ch1"; the suffix is appended
		// only when the full path is built.
		this.fileName = this.agenda.strTitle + " " + this.title;// 设置文件名为“书籍名+章节名”
	}

	@Override
	public void run() {
		super.run();
		HttpURLConnection httpURLConnection = null;
		InputStream is = null;
		RandomAccessFile raf = null;
		try {
			// Checked before any connection is made: a chapter name such as "../x" resolves
			// outside SAVEPATH and is refused with DOWNLOAD_ERROR.
			if (!isInsideSaveDir(new File(AtyBookAgenda.SAVEPATH + this.fileName + this.agenda.suffix))) {
				Message failMsg = Message.obtain();
				failMsg.what = AtyBookAgenda.DOWNLOAD_ERROR;
				agenda.handler.sendMessage(failMsg);
				return;
			}

			URL pdfurl = new URL(this.url); // 创建一个URL对象
			// 打开URL对应的连接
			httpURLConnection = (HttpURLConnection) pdfurl.openConnection();

			httpURLConnection.setRequestMethod("GET"); // 设置请求方法为GET
			httpURLConnection.setReadTimeout(5 * 1000); // 设置读取超时时间为5秒
			int code = httpURLConnection.getResponseCode(); // 获得HTTP响应码
			// 判断文件夹是否存在,如果不存在就创建
			if (!new File(AtyBookAgenda.SAVEPATH).exists()) {
				new File(AtyBookAgenda.SAVEPATH).mkdirs();
			}
			// Any other response code sends what=1.
			if (code == 200) {
				is = httpURLConnection.getInputStream();
				raf = new RandomAccessFile(AtyBookAgenda.SAVEPATH + this.fileName + this.agenda.suffix,
						"rwd");
				// Truncates any earlier file of the same name so a shorter download leaves no
				// trailing bytes. Mode "rwd" writes the content synchronously to storage.
				raf.setLength(0);
				byte[] bts = new byte[3 * 1024];
				int len = -1;
				while ((len = is.read(bts)) != -1) { // 将资源读入到bts数组中，并将读取的长度赋值给len
					if (len < 0) {
						System.out.println("len = " + len);
					}
					raf.write(bts, 0, len);
				}
				BookmarkDbHelper helper = new BookmarkDbHelper(agenda);
				helper.addBookmark(agenda.agentId, this.fileName + agenda.suffix);
				BookRecord info = new BookRecord();
				info.setRecordId(Long.valueOf(agenda.bookId));
				info.setName(this.fileName + agenda.suffix);
				info.setCaption("00%");
				info.setSummary(AtyBookAgenda.SAVEPATH + this.fileName + agenda.suffix);
				// The row is inserted only if none has this book_id yet, so later chapters of the
				// same book add no row.
				if (BookDao.queryBookByFieldValue(agenda.resolver, "book_id", agenda.bookId) == null) {
					BookDao.insertBook(agenda.resolver, info);
				}
				Message msg = Message.obtain();
				msg.what = AtyBookAgenda.DOWNLOAD_SUCCESS;
				msg.obj = fileName;
				// agentId must fit in an int: "123" gives arg1 123. A value above 2147483647 makes
				// Integer.valueOf throw into the catch, after the bookmark and row are already
				// written.
				msg.arg1 = Integer.valueOf(agenda.agentId);// 用来区别当前是哪本书
				agenda.handler.sendMessage(msg);

				if (is != null) {
					is.close();
				}
				if (raf != null) {
					raf.close();
				}
				if (is != null) {
					is.close();
				}
				if (raf != null) {
					raf.close();
				}
			} else {
				agenda.handler.sendEmptyMessage(AtyBookAgenda.DOWNLOAD_ERROR);
			}
		} catch (Exception e) {
			// 下载失败 (a dropped socket included): nothing is recorded, and the handler hears what=1
			e.printStackTrace();
			Message failMsg = Message.obtain();
			failMsg.what = AtyBookAgenda.DOWNLOAD_ERROR;
			agenda.handler.sendMessage(failMsg);
		} finally {
			DownloadThread.closeQuietly(is);
			DownloadThread.closeQuietly(raf);
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
	}

	private boolean isInsideSaveDir(File target) throws IOException {
		String base = new File(AtyBookAgenda.SAVEPATH).getCanonicalPath();
		String path = target.getCanonicalPath();
		// Appending the separator keeps a sibling such as "/books2" from passing as inside
		// "/books". getCanonicalPath resolves ".." first.
		return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}
}
