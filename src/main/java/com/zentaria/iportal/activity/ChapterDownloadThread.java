/*
 * Downloads one chapter's text with an HTTP GET on a background thread, saving it as "<bookName>
 * <title>.txt" in the download directory. It then adds a bookmark for the file and, if no book row
 * with that book_id exists yet, inserts a book record. Results go to CoreReadActivity's handler:
 * what=3 on success, with the file name in obj and the book id in arg1. what=1 is sent for a
 * non-200 response, a target outside the download directory, or any exception.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.dao.BookDao;
import com.zentaria.iportal.dao.BookmarkDbHelper;
import com.zentaria.iportal.data.entity.DataRecord;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class ChapterDownloadThread extends Thread
{
	final CoreReadActivity activity;
	
	private String url;
	
	private String title;
	
	private String fileName;
	
	private String fileSuffix = ".txt";
	
	private String bookId;
	
	public ChapterDownloadThread(CoreReadActivity act, String url, String title, String bookId)
	{
		super();
		activity = act;
		this.url = url;
		this.title = title;
		this.bookId = bookId;
		// Built once here from the activity's bookName at construction time. For example, bookName
		// "Tales" and title "Chapter 2" give "Tales Chapter 2", which gets the ".txt" suffix on
		// disk.
		fileName = activity.bookName + " " + title;
	}

	@Override
	public void run()
	{
		super.run();
		
		try 
		{
			URL url2 = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
			
			conn.setRequestMethod("GET");
			// A read that stalls for more than 5000 ms throws, which lands in the catch below and
			// sends what=1.
			conn.setReadTimeout(5000);
			
			// This call sends the request before any local checks run, so a rejected target still
			// costs one round trip.
			int responseCode = conn.getResponseCode();
			
			if (!new File(AppConstants.downloadDir).exists())
			{
				new File(AppConstants.downloadDir).mkdirs();
			}
			
			// The path is joined by plain concatenation, so downloadDir needs a trailing
			// separator; without one, the containment check below rejects every file.
			File target = new File(AppConstants.downloadDir + fileName + fileSuffix);
			// A title with ".." segments can point outside the directory. Such a target is refused
			// before anything is written, and what=1 is sent.
			if (!isInsideDir(new File(AppConstants.downloadDir), target))
			{
				conn.disconnect();
				Message message = Message.obtain();
				message.what = 1;
				activity.handler.sendMessage(message);
				return;
			}
			
			if (responseCode == HttpURLConnection.HTTP_OK)
			{
				InputStream in = conn.getInputStream();
				RandomAccessFile raf = null;
				try
				{
				
				// "rwd" mode writes file content to storage synchronously. setLength(0) truncates
				// an older file with the same name, so a shorter download leaves no stale tail.
				raf = new RandomAccessFile(target, "rwd");
				raf.setLength(0);
				
				byte[] bytes = new byte[3 * 1024];
				int len = -1;  
				while ((len = in.read(bytes)) != -1) 
				{
					if (len < 0)
					{
						System.out.println("len = " + len);
					}
					
					raf.write(bytes, 0, len);
				}
				}
				finally
				{
					// The finally block closes the stream, file and connection even when copying
					// throws. The exception still reaches the outer catch, which sends what=1.
					in.close();
					if (raf != null)
					{
						raf.close();
					}
					conn.disconnect();
				}
				
				//保存到数据库Bookmark
				BookmarkDbHelper dbHelper = new BookmarkDbHelper(activity);
				dbHelper.addBookmark(bookId, fileName + fileSuffix);
				
				//保存书籍记录到数据库
				DataRecord rec = new DataRecord();
				// bookId must parse as a long here and as an int when the message is built. A
				// non-numeric id throws after the file and bookmark are already saved, and ends in
				// what=1.
				rec.setRecordId(Long.valueOf(bookId));
				rec.setName(fileName + "");
				// New records start with caption "00%".
				rec.setCaption("00%");
				rec.setSummary(AppConstants.downloadDir + fileName + fileSuffix);
				
				DataRecord queryBookByField = BookDao.queryBookByField(activity.database, "book_id", bookId);
				// An existing book row for this id is left unchanged; only the bookmark is added
				// again.
				if (queryBookByField == null)
				{
					BookDao.insertBook(activity.database, rec);
				}
		
				Message message = Message.obtain();
				message.what = 3;
				message.obj = fileName+fileSuffix;
				message.arg1 = Integer.valueOf(bookId);
				activity.handler.sendMessage(message);
				
				in.close();
				raf.close();
				
				in.close();
				raf.close(); 
			}
			else
			{
				Message message = Message.obtain();
				message.what = 1;
				activity.handler.sendMessage(message);
			}
		}
		catch (Exception e) 
		{
			// Any failure, a dropped socket included, records nothing and sends what=1, as a refused
			// target does.
			e.printStackTrace();
			Message message = Message.obtain();
			message.what = 1;
			activity.handler.sendMessage(message);
		}
	}

	/**
	 * Canonical paths resolve ".." and symbolic links before comparing. Adding a separator to the
	 * base stops "/dl" from matching "/dlx/a.txt", while "/dl/a.txt" still passes.
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException
	{
		String base = dir.getCanonicalPath();
		String path = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return path.startsWith(prefix);
	}
	
}
