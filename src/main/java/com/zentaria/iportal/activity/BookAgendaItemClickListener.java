/*
 * Handles a tap on a chapter row. It builds the chapter key, opens the chapter when both its
 * bookmark record and its local file exist, and otherwise clears the records and starts a
 * download. The file name SAVEPATH + title + " " + part2 + suffix is the same name
 * BookDownloadThread writes.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.dao.BookDao;
import com.zentaria.iportal.dao.BookmarkDbHelper;

import java.io.File;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public class BookAgendaItemClickListener implements AdapterView.OnItemClickListener {

	final AtyBookAgenda agenda;

	protected BookAgendaItemClickListener(AtyBookAgenda agenda) {
		this.agenda = agenda;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		agenda.agentId = "";
		// The key joins bookId and the row's part1 as text: bookId 12 and part1 "3" give "123".
		// The same string is the bookmark key here and is later parsed as a number.
		agenda.agentId = new StringBuilder(String.valueOf(agenda.bookId)).append(
				agenda.app.getItems().get(position).getPart1()).toString();

		BookmarkDbHelper helper = new BookmarkDbHelper(agenda);

		if (helper.hasBookmark(agenda.agentId)) {// 判断数据中是否存在这本书
			File file = new File(AtyBookAgenda.SAVEPATH + agenda.strTitle + " "
					+ agenda.app.getItems().get(position).getPart2() + agenda.suffix);

			if (file.exists()) { // 判断本地中是否存在这本书

				ZLFile epubFile = ZLFile.createFileByPath(AtyBookAgenda.SAVEPATH + agenda.strTitle + " "
						+ agenda.app.getItems().get(position).getPart2() + agenda.suffix);

				// If createBookForFile returns null, nothing further happens. Otherwise the reader
				// is launched, changeMark runs, and the agenda screen is closed through
				// onBackPressed.
				agenda.currentBook = agenda.createBookForFile(epubFile);
				if (agenda.currentBook != null) {
					CoreReadActivity.launch(agenda, agenda.currentBook, null, agenda.bookId, agenda.strTitle, agenda.agentId);
					agenda.changeMark();
					agenda.onBackPressed();
				}
			} else {
				// 不存在则删除数据库中的记录，这章节没有下载
				new BookmarkDbHelper(agenda).removeBookmark(agenda.agentId);
				// Long.valueOf needs agentId to be all digits, so a non-numeric part1 throws here
				// before the download is started.
				BookDao.deleteBook(agenda.resolver, Long.valueOf(agenda.agentId));
				// 重新下载
				agenda.download(agenda.app.getItems().get(position).getPart3(),
						agenda.app.getItems().get(position).getPart2());
			}
		} else {// 数据库中不存在这本书，直接下载
			agenda.download(agenda.app.getItems().get(position).getPart3(),
					agenda.app.getItems().get(position).getPart2());
		}
	}
}
