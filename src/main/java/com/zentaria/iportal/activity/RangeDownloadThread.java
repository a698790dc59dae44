/*
 * Downloads one byte range of a book file on a background thread, so several instances can fill
 * one file in parallel. Each thread seeks to its start offset in SAVEPATH plus title plus suffix
 * and writes what the server returns. As it writes, it adds to the activity's shared progress
 * counter under a lock on the owner and posts the percentage to owner.handler. When its range ends
 * it registers the file and posts DOWNLOAD_SUCCESS; a bad status or an exception posts
 * SERVER_ERROR instead.
 */
package com.zentaria.iportal.activity;

import android.os.Message;

import com.zentaria.iportal.dao.BookDao;
import com.zentaria.iportal.dao.BookmarkDbHelper;
import com.zentaria.iportal.data.entity.DataRecord;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;

public class RangeDownloadThread extends Thread {
    final AtyMyBooKDetails owner;
    private String url;
    private int startNum;
    private long endNum;
    private int index;

    public RangeDownloadThread(AtyMyBooKDetails owner, String url, int startNum, long endNum, int index) {
        super();
        this.owner = owner;
        this.url = url;
        this.startNum = startNum;
        this.endNum = endNum;
        this.index = index;
    }

    @Override
    public void run() {
        super.run();
            try {
                URL u = new URL(url);
                HttpURLConnection con = (HttpURLConnection) u.openConnection();
                con.setRequestMethod("GET");
                con.setReadTimeout(5000);
                // HTTP ranges are inclusive at both ends, so startNum 0 and endNum 1023 request
                // 1024 bytes.
                con.setRequestProperty("Range", "bytes=" + startNum + "-" + endNum);

                int code = con.getResponseCode();
    
                if(!new File(AtyMyBooKDetails.SAVEPATH).exists()){
                    new File(AtyMyBooKDetails.SAVEPATH).mkdirs();
                }
                // Any status other than 200 or 206 writes no file and reports what = 0.
                if (code == 200 || code == 206) {
                    InputStream is = con.getInputStream();
                    RandomAccessFile raf = new RandomAccessFile(AtyMyBooKDetails.SAVEPATH + owner.bookInfo.getTitle() + owner.suffix, "rwd");
                    try {
                    // Seeking to startNum places this range at its own offset, so threads write
                    // separate parts of the same file without truncating it.
                    raf.seek(startNum);

                    int len = -1;
                    byte[] buffer = new byte[3 * 1024];
                    while ((len = is.read(buffer)) != -1) {
                        if (len < 0) {
                            System.out.println("len = " + len);
                        }

                        raf.write(buffer, 0, len);
                        // progress is shared by all download threads of the activity
                        synchronized (owner) {
                            // Each of these threads adds its chunk length while holding the owner
                            // lock. Among them, no update to the counter is lost and percents are
                            // posted in increasing order.
                            owner.currentProcess = owner.currentProcess + len;
                            // Multiplying by 100 before dividing keeps whole percents: 512000 of
                            // 1024000 bytes gives 512000 * 100 / 1024000 = 50.
                            int num = Integer.valueOf((int) (owner.currentProcess * 100L / owner.length));
                           owner.pb.setProgress(num);
                            
                            Message msg = Message.obtain();
                            msg.what = AtyMyBooKDetails.DOWNLOAD_PROCESS;
                            msg.obj = num;
                            owner.handler.sendMessage(msg);
                        }
                    }
                    // Only ".pdf" and ".txt" are registered. Both get a bookmark, but only ".txt"
                    // also gets the book record, which is inserted only if no row has this
                    // book_id. Other suffixes register nothing.
                    if(owner.suffix.equals(".pdf")){
                        BookmarkDbHelper bookmarks=new BookmarkDbHelper(owner);
                        bookmarks.addBookmark(owner.bookId, owner.bookInfo.getTitle()+owner.suffix);
                    }else if(owner.suffix.equals(".txt")){
                        BookmarkDbHelper bookmarks=new BookmarkDbHelper(owner);
                        bookmarks.addBookmark(owner.bookId, owner.bookInfo.getTitle()+owner.suffix);
                        
                        DataRecord m_record=new DataRecord();
                        m_record.setRecordId(Long.valueOf(owner.bookId));
                        m_record.setName(owner.bookInfo.getTitle()+owner.suffix);
                        m_record.setCaption("00%");
                        m_record.setSummary(AtyMyBooKDetails.SAVEPATH +owner.bookInfo.getTitle()+owner.suffix);
                        DataRecord m_cursor=BookDao.queryBookByFieldValue(owner.resolver, "book_id", owner.bookId);
                        if(m_cursor==null) BookDao.insertBook(owner.resolver, m_record);
                    }
                    // what = 3 is sent once per finished range.
                    Message msg = Message.obtain();
                    msg.what = AtyMyBooKDetails.DOWNLOAD_SUCCESS;
                    owner.handler.sendMessage(msg);
                    } finally {
                    // Closes the stream and file even when the loop or the registration throws,
                    // before the catch reports the failure.
                    is.close();
                    raf.close();
                   
                    is.close();
                    raf.close();
                    }
                } else {
                    owner.handler.sendEmptyMessage(AtyMyBooKDetails.SERVER_ERROR);
                }
              } catch (SocketException e) {
                // A SocketException records nothing and reports what = 0, as other failures do.
                e.printStackTrace();
                Message msg = Message.obtain();
                msg.what = AtyMyBooKDetails.SERVER_ERROR;
                owner.handler.sendMessage(msg);
              } catch (Exception e) {
                // Any other failure records nothing and reports what = 0, the download-failed
                // toast.
                e.printStackTrace();
                Message msg = Message.obtain();
                msg.what = AtyMyBooKDetails.SERVER_ERROR;
                owner.handler.sendMessage(msg);
              }
        }
   
}
