/*
 * Fetches one page of books for a type and merges it into the detail screen's list and adapter.
 * onPreExecute starts a LoadTimeoutTimer3 that cancels the task after 5000 ms. A normal result
 * goes to showDetail, which stops the timer. A cancelled run still delivers its result, through
 * onCancelled(Object), to showCancelledResult. Both paths share detail.list, detail.adapter and
 * strPageIndex with AtyBookTypeDetail and BookTypeDetailLoadMoreListener.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.BookAdapter;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.bean.BookListInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

import java.util.ArrayList;

/**
 * 说明：图书类型明细数据加载任务器
 */
class BookTypeDetailLoadTask extends AsyncTask {
	
	final AtyBookTypeDetail detail;
	
	/**
	 * Assigned in onPreExecute, which execute runs before any result handler, so showDetail can
	 * cancel it.
	 */
	LoadTimeoutTimer3 timer;
	
	BookTypeDetailLoadTask(AtyBookTypeDetail detail) {
		this.detail = detail;
	}
	
	protected BookListInfo loadDetail(String... params) {
		String url = params[0];
		// An empty URL skips the request and returns null, which leads to the generic loading
		// toast.
		if (TextUtils.isEmpty(url)) {
			return null;
		} else {
			return(new ApiService().getBooksByTypeDetail(url));
		}
	}
	
	protected void showDetail(BookListInfo result) {
		super.onPostExecute(result);
		// Stops the countdown so it cannot cancel a task that has already delivered its result.
		timer.cancel();
		if (result != null) {
			if (TextUtils.equals(result.getPart1(), "1")) {
				// On the first page, the adapter is built over detail.list and attached. Later
				// pages append to that same list and call notifyDataSetChanged, so detail.list
				// must stay the adapter's backing list.
				if (detail.adapter == null) {
					if (detail.list != null) {
						detail.list.addAll(result.getBooks());
					} else {
						detail.list = new ArrayList<BookInfo>();
						detail.list.addAll(result.getBooks());
					}
					detail.adapter = new BookAdapter(detail, R.layout.fx_book_item, detail.list);
					detail.aty_book_type_detail.setAdapter(detail.adapter);
				} else {
					if (detail.list != null) {
						for (BookInfo bookInfo : result.getBooks()) {
							detail.list.add(bookInfo);
						}
					}
					
					detail.aty_book_type_detail.onLoadMoreComplete();
					detail.adapter.notifyDataSetChanged();
				}
				
				detail.refresh_my_book_type_detail_load_progressbar.setVisibility(View.GONE);
			} else if (TextUtils.equals(result.getPart1(), "2")) {
				// For status "2", page 1 calls hideFooterView and later pages call hideFooter.
				if (detail.strPageIndex == 1) {
					detail.aty_book_type_detail.hideFooterView();
				} else {
					detail.aty_book_type_detail.hideFooter();
				}
				detail.refresh_my_book_type_detail_load_progressbar.setVisibility(View.GONE);
				ToastUtil.showToast(this.detail, "暂无图书", Toast.LENGTH_SHORT);
			} else {
				detail.refresh_my_book_type_detail_load_progressbar.setVisibility(View.GONE);
				ToastUtil.showToast(this.detail, result.getPart2(), Toast.LENGTH_SHORT);
			}
		} else {
			detail.refresh_my_book_type_detail_load_progressbar.setVisibility(View.GONE);
			ToastUtil.showToast(this.detail, this.detail.getString(R.string.msg_loading_data), Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * Applies the same list and toast handling as showDetail for a task cancelled by the timer,
	 * but does not touch the timer or the progress bar.
	 */
	protected void showCancelledResult(BookListInfo result) {
		if (result != null) {
			if (TextUtils.equals(result.getPart1(), "1")) {
				if (detail.adapter == null) {
					if (detail.list != null) {
						detail.list.addAll(result.getBooks());
					} else {
						detail.list = new ArrayList<BookInfo>();
						detail.list.addAll(result.getBooks());
					}
					detail.adapter = new BookAdapter(detail, R.layout.fx_book_item, detail.list);
					detail.aty_book_type_detail.setAdapter(detail.adapter);
				} else {
					if (detail.list != null) {
						for (BookInfo bookInfo : result.getBooks()) {
							detail.list.add(bookInfo);
						}
					}
					
					detail.aty_book_type_detail.onLoadMoreComplete();
					detail.adapter.notifyDataSetChanged();
				}
			} else if (TextUtils.equals(result.getPart1(), "2")) {
				if (detail.strPageIndex == 1) {
					detail.aty_book_type_detail.hideFooterView();
				} else {
					detail.aty_book_type_detail.hideFooter();
				}
				ToastUtil.showToast(this.detail, "暂无图书", Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(this.detail, result.getPart2(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(this.detail, this.detail.getString(R.string.msg_loading_data), Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadDetail((String) params[0]);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
	
	@Override
	protected void onCancelled(Object result) {
		showCancelledResult((BookListInfo)result);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showDetail((BookListInfo)result);
	}
	
	@Override
	protected void onPreExecute() {
		
		// The progress bar is made visible only for the first page.
		if (this.detail.strPageIndex == 1) {
			detail.refresh_my_book_type_detail_load_progressbar.setVisibility(View.VISIBLE);
		}
		
		super.onPreExecute();
		
		//启动定时器
		timer = new LoadTimeoutTimer3(this, 5000, 1000);
		timer.start();
	}
}
