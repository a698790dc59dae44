/*
 * Fetches one book's details off the UI thread and copies them into the book-details activity.
 * doInBackground sends the first execute argument to ApiService.getBookDetail. onPostExecute then
 * passes the result to showBookDetails on the UI thread. That method sets buttons, the cover, text
 * views and activity fields such as bookInfo, book_name, size_of_book, style_flag, web_url and
 * suffix. Server flags arrive as the strings "0" and "1".
 */
package com.zentaria.iportal.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;

class BookDetailsTask extends AsyncTask<String, Integer, BookInfo> {
	final AtyMyBooKDetails activity;

	BookDetailsTask(AtyMyBooKDetails atyMyBooKDetails) {
		activity = atyMyBooKDetails;
	}

	/**
	 * params[0] is read unconditionally, so execute must receive at least one argument.
	 */
	protected BookInfo fetchBookDetail(String... params) {
		return new ApiService().getBookDetail(params[0]);
	}

	/**
	 * Left empty, so a cancelled task discards its fetched result and the screen keeps whatever it
	 * already showed.
	 */
	protected void handleCancelledDetail(BookInfo result) {
	}

	protected void updateProgress(Integer... progress) {
		super.onProgressUpdate(progress);
	}

	protected void showBookDetails(BookInfo bookInfo) {
		FadeInDisplayListener displayListener = new FadeInDisplayListener();
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_st).showImageOnFail(R.drawable.default_st)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		// A null result only shows the generic exception message. A non-null result whose isOK is
		// not "1" shows the server's own message instead.
		if (bookInfo != null) {
			super.onPostExecute(bookInfo);
			// A hasPraise of "0" sets nflag to "1", and "1" sets it to "2"; any other value leaves
			// nflag as it was.
			if (bookInfo.getHasPraise().equals("0")) {
				activity.nflag = "1";
			} else if (bookInfo.getHasPraise().equals("1")) {
				activity.nflag = "2";
			}
			if (bookInfo.getIsOK().equals("1")) {
				// Each availability flag is compared with "0" and "1" only, so an unexpected value
				// leaves that button's enabled state and background untouched.
				activity.size_of_book = bookInfo.getSize();
				// 线上阅读
				if (bookInfo.getIsOnline().equals("0")) {
					activity.btn_read_online.setEnabled(false);
					activity.btn_read_online.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_grey_check));
				} else if (bookInfo.getIsOnline().equals("1")) {
					activity.btn_read_online.setEnabled(true);
					activity.btn_read_online.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_blue_check));
				}

				// 下载
				if (bookInfo.getIsDown().equals("0")) {
					activity.btn_download_all.setEnabled(false);
					activity.btn_download_all.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_grey_check));
				} else if (bookInfo.getIsDown().equals("1")) {
					activity.btn_download_all.setEnabled(true);
					activity.btn_download_all
							.setBackgroundDrawable(activity
									.getResources()
									.getDrawable(
											R.drawable.mybook_all_download_btn));
				}
				// The displayer fades the cover in over 300 ms, and the listener adds its own fade
				// only the first time a URI loads. Empty or failing URIs fall back to default_st.
				ImageLoader.getInstance().displayImage(
						bookInfo.getBookCoverUrl(),
						activity.img_icon, displayOptions, displayListener);
				// Stored before the optional text fields are checked, so the activity holds the
				// whole record even when some display fields are null.
				activity.bookInfo = bookInfo;
				// 是否显示‘收藏’按钮
				if (bookInfo.getIsAddSheet().equals("0")) {
					activity.ll_book_add.setVisibility(View.VISIBLE);
				} else if (bookInfo.getIsAddSheet().equals("1")) {
					activity.ll_book_add.setVisibility(View.GONE);
				}
				// ==============显示值到界面================
				if (bookInfo.getTitle() != null) {
					activity.tv_name.setText(bookInfo.getTitle());
					activity.book_name = bookInfo.getTitle();
				}
				if (bookInfo.getAuthor() != null) {
					activity.tv_book_writer.setText(bookInfo.getAuthor());
				}
				if (bookInfo.getPrice() != null) {
					// A price of "0" shows the free label and hides the coin icon; any other price
					// is shown as sent.
					if (bookInfo.getPrice().equals("0")) {
						activity.tv_book_datals_price.setText("免費");
						activity.book_details_gold_coin.setVisibility(View.GONE);
					} else {
						activity.tv_book_datals_price.setText(bookInfo
								.getPrice());
					}
				}
				if (bookInfo.getPublishTime() != null) {
					activity.tv_book_publish_time.setText(bookInfo
							.getPublishTime());
				}
				if (bookInfo.getUpTiems() != null) {
					activity.tv_book_datals_comment_good
							.setText(bookInfo.getUpTiems());
				}
				if (bookInfo.getDownTimes() != null) {
					activity.tv_book_datals_comment_bad.setText(bookInfo
							.getLookTimes());
				}
				if (bookInfo.getBriefInfo() != null) {
					activity.book_intro = bookInfo.getBriefInfo();
					// Intros longer than 80 characters are cut to their first 60 plus "...". A
					// 100-character intro shows 60 characters and the ellipsis, while an
					// 80-character one is shown whole. The full text stays in book_intro.
					if (activity.book_intro.length() > 80) {
						String str = activity.book_intro.substring(0, 60);
						activity.tv_book_info_intro.setText(str + "...");
					} else {
						String subStr = activity.book_intro;
						activity.tv_book_info_intro.setText(activity.book_intro);
					}
				}
				if (bookInfo.getShowSize() != null) {
					activity.tv_book_detals_big_or_small
							.setText(bookInfo.getShowSize());
				}
				if (bookInfo.getStyleFlag() != null) {
					activity.style_flag = bookInfo.getStyleFlag();
				}
				if (bookInfo.getWebUrl() != null) {
					activity.web_url = bookInfo.getWebUrl();
				}
				// Unlike the nflag check above, any value other than "0" selects the after-praise
				// background.
				if (bookInfo.getHasPraise().equals("0")) {
					activity.book_prasie_detail
							.setBackgroundResource(R.drawable.mybook_praise_go);
				} else {
					activity.book_prasie_detail
							.setBackgroundResource(R.drawable.mybook_praise_after);
				}
				// Keeps the last four characters of the file name, so "guide.txt" gives ".txt".
				// The name needs at least four characters for this substring.
				if (!TextUtils.isEmpty(bookInfo.getBookName())) {
					String str = bookInfo.getBookName();
					activity.suffix = str.substring(str.length() - 4,
							str.length());
				}
				// btn
				activity.btn_read_online.setOnClickListener(activity);
				// Listeners are attached only on this success path, so after a failed load the
				// buttons get no click handling from this task.
				activity.btn_download_all.setOnClickListener(activity);
				activity.tv_my_book_details_add_pinglun.setOnClickListener(activity);
				activity.li_book_detals_all.setOnClickListener(activity);
				activity.li_book_detals_intro.setOnClickListener(activity);
				activity.ll_book_add.setOnClickListener(activity);
				activity.rl_book_prasie_detail.setOnClickListener(activity);
			} else {
				DeviceUtil.showToast(activity, bookInfo.getMsg());
			}
		} else {
			DeviceUtil.showToast(activity, activity.getResources().getString(R.string.msg_exception));
		}
	}

	@Override
	protected BookInfo doInBackground(String... params) {
		return fetchBookDetail(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(BookInfo result) {
		handleCancelledDetail(result);
		
	}

	@Override
	protected void onPostExecute(BookInfo result) {
		showBookDetails(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}
}
