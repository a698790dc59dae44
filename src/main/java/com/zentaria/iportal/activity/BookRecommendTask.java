/*
 * Fetches one page of recommended books for FrgMyBookRecommend and merges it into the fragment's
 * list. onPreExecute saves the trimmed search text in owner.keyword. doInBackground encrypts the
 * employee number, keyword and owner.page with AesUtil, URL-encodes each one into
 * ServiceUrls.gbbycUrl and calls ApiService. onPostExecute branches on the isOk code: the first
 * success creates the adapter, and later successes append to the list. The task reads and writes
 * the owner's fields directly, so owner.page must hold the wanted page before execute.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.BookCollectionResult;
import com.zentaria.iportal.bean.BookInfo;

import java.net.URLEncoder;
import java.util.ArrayList;

public class BookRecommendTask extends AsyncTask<String, Integer, BookCollectionResult> {

    final FrgMyBookRecommend  owner;

    protected BookRecommendTask(FrgMyBookRecommend myBookRecommend){
        owner = myBookRecommend;
    }

    @Override
    protected void onPreExecute() {
        // Read here because onPreExecute runs on the UI thread, where the EditText may be touched.
        // doInBackground then uses only the saved string.
        owner.keyword = owner.searchEdit.getText().toString().trim();
    }

    @Override
    protected BookCollectionResult doInBackground(String... strings) {
        BookCollectionResult result = new BookCollectionResult();

        try {
            // The last format argument is the literal "3" and is neither encrypted nor encoded.
            // page becomes text by concatenation before encryption.
            String url = String.format(ServiceUrls.gbbycUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getEmpNo())),
                    URLEncoder.encode(AesUtil.encrypt(owner.keyword)), URLEncoder.encode(AesUtil.encrypt(owner.page + "")),
                    "3");
            ApiService apiService = new ApiService();
            result = apiService.getBooksByRecom(url);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one inside getBooksByRecom, yields null, which onPostExecute
            // shows as a network-error toast.
            result = null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(BookCollectionResult result) {
        if (result != null) {
            String isOk = result.getIsOk();
            // A null or empty code, or any code other than 0, 1 or 2, does nothing, and the
            // progress bar stays as it was.
            if (!TextUtils.isEmpty(isOk)) {
                if ("0".equals(isOk)) {
                    owner.progressBar.setVisibility(View.GONE);
                    DeviceUtil.showToast(owner.getActivity(), result.getMsg());
                } else if ("1".equals(isOk)) {
                    // On the first success the adapter is created. If bookList was null it starts
                    // with this page's books.
                    if (owner.adapter == null) {
                        if (owner.bookList != null) {
                            owner.bookList.addAll(result.getBooks());
                        } else {
                            owner.bookList = new ArrayList<BookInfo>();
                            owner.bookList.addAll(result.getBooks());
                        }
                        owner.adapter = new BookRecommendAdapter(owner,owner.getActivity(), owner.bookList);
                        owner.listView.setAdapter(owner.adapter);
                    } else {
                        // Later pages are appended to the list the adapter already holds, so
                        // notifyDataSetChanged is enough to show them. onLoadMoreComplete tells
                        // the list view that this load-more round is done.
                        if (owner.bookList != null) {
                            for (BookInfo book : result.getBooks()) {
                                owner.bookList.add(book);
                            }
                        }
                        owner.listView.onLoadMoreComplete();
                        owner.adapter.notifyDataSetChanged();
                    }
                    owner.progressBar.setVisibility(View.GONE);
                } else if ("2".equals(isOk)) {
                    // Code 2 hides the footer one way on the first page and another way on later
                    // pages.
                    if(owner.page == 1){
                        owner.listView.hideFooterView();
                    }else
                        owner.listView.hideFooter();
                    owner.progressBar.setVisibility(View.GONE);
                }
            }
        } else {
            owner.progressBar.setVisibility(View.GONE);
            DeviceUtil.showToast(owner.getActivity(), owner.getString(R.string.network_error));
        }
    }
}
