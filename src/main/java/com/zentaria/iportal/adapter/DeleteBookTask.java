/*
 * Deletes one of the user's books on the server in the background, then updates the grid on the UI
 * thread. doInBackground builds the request URL from the encrypted user id and book id and calls
 * ApiService.deleteMyBook; any exception is printed and becomes a null result. onPostExecute
 * either removes the book from the owning BookGridAdapter and shows the server's message, shows
 * the message alone, or reports that the server did not reply.
 */
package com.zentaria.iportal.adapter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.bean.CommonResult;

import java.net.URLEncoder;

/**
 * 删除个人图书的任务
 *
 */
public class DeleteBookTask extends AsyncTask {
    private BookInfo book;
    final BookGridAdapter owner;
    public DeleteBookTask(BookGridAdapter owner, BookInfo book) {
        this.owner = owner;
        this.book = book;
    }
    protected CommonResult requestDelete(Void... params) {
        CommonResult result = null;
        ApiService service = new ApiService();
        try {
            // A null book is sent with an empty id instead of failing here.
            String bookId = "";
            if (book != null) {
                bookId = book.getBookId();
            }
            // Both ids are encrypted with AesUtil and URL-encoded before being put into the dmbUrl
            // format, with the fixed third argument "3".
            String url = String.format(ServiceUrls.dmbUrl,
                                       URLEncoder.encode(AesUtil.encrypt(SettingsStore.getUserId(owner.context))),
                                       URLEncoder.encode(AesUtil.encrypt(bookId)), "3");
            result = service.deleteMyBook(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
    protected void showResult(CommonResult result) {
        super.onPostExecute(result);
        if (result != null) {
            // Only the code "1" counts as success; any other code keeps the book in the grid and
            // only shows the message.
            if (result.getIsOk().equals("1")) {
                owner.removeBook(book);
                DeviceUtil.showToast(owner.context, result.getMsg());
            } else {
                DeviceUtil.showToast(owner.context, result.getMsg());
            }
        } else {
            // A null result covers both a request that returned nothing and an exception caught in
            // requestDelete.
            ToastUtil.showToast(owner.context,
                                owner.context.getResources().getString(R.string.server_no_reply),
                                Toast.LENGTH_SHORT);
        }
    }
    @Override
    protected Object doInBackground(Object... params) {
        return requestDelete((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((CommonResult) result);
    }
}
