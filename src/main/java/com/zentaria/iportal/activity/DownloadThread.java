/*
 * Downloads one whole file on a background thread and registers it with the owning book-details
 * activity. run issues a GET and writes the body under SAVEPATH, naming the file from the book
 * title, the book name and the activity's suffix. It then adds a bookmark and, if the book id is
 * not yet stored, a book record through the activity's content resolver. The outcome reaches the
 * UI only as a message to owner.handler: DOWNLOAD_BY_AGENDA_SUCCESS after a full write, or
 * DOWNLOAD_ERROR on a non-200 status or any exception.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

import com.zentaria.iportal.dao.BookDao;
import com.zentaria.iportal.dao.BookmarkDbHelper;
import com.zentaria.iportal.data.entity.DataRecord;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;

public class DownloadThread extends Thread {
    final AtyMyBooKDetails owner;
    private String url;
    private String bookName;
    private String bookId;
    private String path;
    public DownloadThread(AtyMyBooKDetails owner,String url,String bookName,String bookId) {
        super();
        this.owner = owner;
        this.url = url;
        this.bookName=bookName;
        this.bookId=bookId;
        // The base name joins the title and bookName with a space, so title "Guide" and name "Part
        // 2" give "Guide Part 2". The suffix is added wherever the name is used.
        this.path=owner.bookInfo.getTitle()+" "+bookName;
    }
    @Override
    public void run() {
        super.run();
            HttpURLConnection con = null;
            InputStream is = null;
            RandomAccessFile raf = null;
            try {
                URL u = new URL(url);
                con = (HttpURLConnection) u.openConnection();
                con.setRequestMethod("GET");
                con.setReadTimeout(5000);
                int code = con.getResponseCode();
    
                // The save folder is created before the status check, so it exists even when the
                // download is refused.
                if(!new File(AtyMyBooKDetails.SAVEPATH).exists()){
                    new File(AtyMyBooKDetails.SAVEPATH).mkdirs();
                }
                if (code == 200) {
                    is = con.getInputStream();
                    raf = new RandomAccessFile(AtyMyBooKDetails.SAVEPATH + path + owner.suffix, "rwd");
                    // Truncating first means a shorter download leaves no stale trailing bytes
                    // from an earlier file of the same name. "rwd" mode makes each write reach
                    // storage synchronously.
                    raf.setLength(0);
    
                    int len = -1;
                    byte[] buffer = new byte[3 * 1024];
                    while ((len = is.read(buffer)) != -1) {
                        if (len < 0) {
                            System.out.println("len = " + len);
                        }
    
                        raf.write(buffer, 0, len);
                    }
                    BookmarkDbHelper bookmarks=new BookmarkDbHelper(owner);
                    bookmarks.addBookmark(bookId, path+owner.suffix);
                    
                    DataRecord m_record=new DataRecord();
                    System.out.println("    Long.valueOf(agentId)   ===  "+Long.valueOf(bookId));
                    // Long.valueOf throws on a non-numeric bookId. The catch below then reports
                    // DOWNLOAD_ERROR even though the file and bookmark are already written.
                    m_record.setRecordId(Long.valueOf(bookId));
                    m_record.setName(path+owner.suffix);
                    m_record.setCaption("00%");
                    m_record.setSummary(AtyMyBooKDetails.SAVEPATH +path+owner.suffix);
                    // The record is inserted only when no row with this book_id exists, so
                    // repeated downloads add no duplicates.
                    DataRecord m_cursor=BookDao.queryBookByFieldValue(owner.resolver, "book_id", bookId);
                    if(m_cursor==null){
                        BookDao.insertBook(owner.resolver, m_record);
                    }
                    // The handler gets what = 4 with obj = the base name without suffix.
                    Message msg = Message.obtain();
                    msg.what = AtyMyBooKDetails.DOWNLOAD_BY_AGENDA_SUCCESS;
                    msg.obj=path;
                    owner.handler.sendMessage(msg);
                 
                    is.close();
                    raf.close();
                   
                    is.close();
                    raf.close();
                } else {
                    Message msg = Message.obtain();
                    msg.what = AtyMyBooKDetails.DOWNLOAD_ERROR;
                    owner.handler.sendMessage(msg);
                }
            } catch (SocketException e) {
                // A SocketException records nothing and sends what = 1, as other failures do.
                e.printStackTrace();
                Message msg = Message.obtain();
                msg.what = AtyMyBooKDetails.DOWNLOAD_ERROR;
                owner.handler.sendMessage(msg);
            } catch (Exception e) {
                // Other failures record nothing and send what = 1, as a refused download does.
                e.printStackTrace();
                Message msg = Message.obtain();
                msg.what = AtyMyBooKDetails.DOWNLOAD_ERROR;
                owner.handler.sendMessage(msg);
            } finally {
                // Runs on every path, including after the streams were closed above. closeQuietly
                // ignores nulls and only logs a close failure.
                closeQuietly(is);
                closeQuietly(raf);
                if (con != null) {
                    con.disconnect();
                }
            }
        }

    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
   
}
