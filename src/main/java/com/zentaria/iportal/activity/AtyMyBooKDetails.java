/*
 * Shows one book's detail screen and acts on it. onCreate reads the BOOKID extra, binds the views
 * and sends an encrypted detail request on a background task. onResume attaches the shared
 * FBReader book collection and loads the comment list, and onPause detaches it again. onClick
 * sends each tap to reading online (PDF pages, a TXT agenda lookup or a web page), opening or
 * downloading the full book, adding it to the library, praising it or writing a comment. The
 * bookmark table decides whether a local copy under SAVEPATH is opened or deleted, or a download
 * is started. Fields such as bookInfo, suffix, style_flag and size_of_book start empty here and
 * are read by the click handlers.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdf.MuPDFActivity;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.dao.BookDao;
import com.zentaria.iportal.dao.BookmarkDbHelper;
import com.zentaria.iportal.view.OkDialog;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;

/**
 * 图书详情界面
 * 
 */
@SuppressLint("SdCardPath")
public class AtyMyBooKDetails extends AtyBaseLock implements View.OnClickListener {
	/**
	 * Local paths are built as SAVEPATH + title + suffix with nothing in between, so this value
	 * must end with a path separator for files to land inside the directory.
	 */
	public static final String SAVEPATH = AppConstants.downloadDir;// 电子书下载路径
	@SuppressLint("SdCardPath")
	private static Boolean FLAG = false;
	/** 服务器错误 */
	protected static final int SERVER_ERROR = 0;
	/** 下载出错 */
	protected static final int DOWNLOAD_ERROR = 1;
	/** 下载进度 */
	protected static final int DOWNLOAD_PROCESS = 2;
	/** 下载完成 */
	protected static final int DOWNLOAD_SUCCESS = 3;
	
	/** 从书检跳转下載成功標誌 */
	protected static final int DOWNLOAD_BY_AGENDA_SUCCESS=4;
	
	TextView tv_name, tv_book_writer, tv_book_datals_price, tv_book_datals_comment_good, tv_book_datals_comment_bad,tv_book_info_intro;
	
	
	TextView tv_my_book_details_add_pinglun;
	
	TextView tv_no_message;
	
	RelativeLayout rl_book_prasie_detail;
	TextView tv_book_detals_big_or_small, tv_book_publish_time;
	Button btn_read_online, btn_download_all;
	ImageView img_icon;
	private ApiService jsonAccount;
	String url;
	// 定义handler
	Handler handler;
	private Button btn_my_book_shelf_back, btn_my_book_shelf;
	private TextView tv_my_book_shelf_title;
	private Button btn_readload_all,btn_delete_book; // 直接打开电子书上一个界面的全本下载
	ProgressBar pb;
	LinearLayout ll_mybook_delete,ll_mybook_download;

	// 图书列表
	ListView book_detals_listView;

	// BookDetailTask序列化实体类

	BookInfo bookInfo;
	private String mflag = "1";

	ContentResolver resolver;

	// 图书详情点赞控件
	ImageView book_prasie_detail;
	ImageView book_details_gold_coin;

	// 如果nflag为1则点亮，为2表示不可点
	String nflag = "1";
	/**
	 * Parsed as a decimal by download() and multiplied by 1024, so it must hold numeric text such
	 * as "2.5".
	 */
	String size_of_book = "";
	
	/**
	 * "0" means the book is read through its file format, chosen by suffix; any other value opens
	 * web_url in a web view.
	 */
	String style_flag = "";
	String web_url = "";
	String book_name = "";
	
	/**
	 * Compared against ".pdf" and ".txt" in onClick, openBook and deleteMyBook; any other value
	 * makes those branches do nothing.
	 */
	String suffix = "";

	// 文件的整体大小
	long length;

	private RangeDownloadThread downloadThread1;
	private RangeDownloadThread downloadThread2;
	private RangeDownloadThread downloadThread3;

	// 开启的子线程的个数
	private int threadCount = 3;

	// 文件的下载完的整体进度
	long currentProcess = 0;

	// 记录正在运行的子线程个数
	private int runningThread = threadCount;

	LinearLayout li_book_detals_all;
	LinearLayout li_book_detals_intro;

	// 下载的线程
	private RangeDownloadThread[] downloadThreads = {
			this.downloadThread1, this.downloadThread2, this.downloadThread3 };

	/**
	 * The full intro text; the collapsed view shows only a shortened form of it.
	 */
	String book_intro = "";
	String bookId = "";

	LinearLayout ll_book_add;

	ProgressDialog progressDialog;


	private FBReaderApp myFBReaderApp;
	private Book currentBook = null;

	@SuppressLint("HandlerLeak")
	public AtyMyBooKDetails() {
		// Created in the constructor so the handler exists before onCreate and before any task can
		// post to it.
		handler = new BookDetailsHandler(this);
	}
	
	/**
	 * Asks the collection for a book backed by this file; for an archive it tries each child in
	 * turn and returns the first match. Returns null for a null file or when nothing matches. The
	 * collection must be bound, so call this only after onResume.
	 */
	private Book createBookForFile(ZLFile file) {
		if (file == null)
			return null;
		Book book = getCollection().getBookByFile(file);
		if (book != null)
			return book;
		if (file.isArchive()) {
			for (ZLFile child : file.children()) {
				book = getCollection().getBookByFile(child);
				if (book != null)
					return book;
			}
		}
		return null;
	}

	/**
	 * Starts the TXT online-reading path by loading the book's info for bookId in the background.
	 */
	private void getBookAgenda() {
		new LoadBookInfoTask(AtyMyBooKDetails.this).execute(bookId);
	}

	/**
	 * myFBReaderApp is assigned only in onResume, so calling this earlier fails with a
	 * NullPointerException.
	 */
	final BookCollectionShadow getCollection() {
		return (BookCollectionShadow) myFBReaderApp.Collection;
	}

	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_mybook_details);
		Intent intent = getIntent();
		bookId = intent.getStringExtra("BOOKID");
		resolver = getContentResolver();
		// bookId must already be read from the intent here, because initView checks the bookmark
		// table with it.
		initView();
		initData();
	}

	private void initData() {
		BookDetailsTask detailTask = new BookDetailsTask(AtyMyBooKDetails.this);
		/**
		 * 组装URL字符串
		 * 
		 **/
		String sysUserID = getSysUserID();

		// The user id and book id are encrypted and URL-encoded before being formatted into the
		// detail URL template; an exception is only printed.
		try {
			url = String
					.format(ServiceUrls.gbd2Url,URLEncoder.encode(AesUtil.encrypt(sysUserID)),URLEncoder.encode(AesUtil.encrypt(bookId)),"3");
		} catch (Exception e1) {
			e1.printStackTrace();
		}


		// When offline no request is sent and a dialog is shown instead.
		if (getNetworkstate()) {
			detailTask.execute(url);
		} else {
			new OkDialog(this).show();
		}
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_my_book_shelf_title.setText("圖書詳情");
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onResume() {
		super.onResume();
		// Reuses the shared reader instance and creates one only when none exists yet. The
		// collection is bound on every resume and unbound on pause.
		myFBReaderApp = (FBReaderApp) FBReaderApp.Instance();
		if (myFBReaderApp == null)
			myFBReaderApp = new FBReaderApp(this, new BookCollectionShadow());
		// Bound on every resume and released in onPause, so the collection is held only while the
		// screen is in front.
		getCollection().bindToService(this, null);

		initDataComment();
	}

	@Override
	public void onPause() {
		// Unbinds before calling super so it mirrors the bind made in onResume.
		getCollection().unbind();
		super.onPause();
	}

	// 显示界面评论列表数据
	private void initDataComment() {
		// Requests the comment list for this book; when offline it does nothing and shows no
		// dialog, unlike initData.
		try {
			String url = String.format(ServiceUrls.gbcUrl,
					URLEncoder.encode(AesUtil.encrypt(bookId)),
					URLEncoder.encode(AesUtil.encrypt("1")),"3");
			if(getNetworkstate()){
				new BookDetailListTask(AtyMyBooKDetails.this).execute(url);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The collection is unbound here as well as in onPause.
		getCollection().unbind();
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 返回上一界面
		case R.id.btn_my_book_shelf_back:
			onBackPressed();
			break;

		// 打开我的书架
		case R.id.btn_my_book_shelf:
			startActivity(new Intent(AtyMyBooKDetails.this, AtyMyBookShelf.class));
			// Closes this screen after opening the shelf, which also unbinds the collection.
			onBackPressed();
			break;

		// 在线阅读
		case R.id.btn_book_read_online:
			
			// style_flag "0" with ".pdf" builds page URLs and with ".txt" starts the agenda
			// lookup; any other style opens the web page.
			if(style_flag.equals("0")){
				if(suffix.equals(".pdf")){
					readBookOnline();
				}else if(suffix.equals(".txt")){
					getBookAgenda();
				}
			}else{
				readBookOnlineHtml(web_url,book_name);
			}
			break;

		// 下载全本
		case R.id.btn_book_download_all:
			// Disabled to block repeated taps while the download task runs; it is enabled again
			// only in openBook.
			btn_download_all.setEnabled(false);
			downloadall();
			break;

		// 加入我的图书馆
		case R.id.ll_my_book_details_add:
			addbook();
			break;

		// 点击获取的简介字符串
		case R.id.li_book_detals_all:
			tv_book_info_intro.setText(book_intro);
			li_book_detals_all.setVisibility(View.GONE);
			li_book_detals_intro.setVisibility(View.VISIBLE);
			break;

		// 点击收回图书简介
		case R.id.li_book_detals_intro:
			li_book_detals_intro.setVisibility(View.GONE);
			li_book_detals_all.setVisibility(View.VISIBLE);
			// Intros longer than 80 characters are cut to their first 60 plus "...". For example,
			// a 100-character intro shows 60 characters, while one of exactly 80 is shown in full.
			if (book_intro.length() > 80) {
				String book_intro1 = book_intro.substring(0, 60);
				tv_book_info_intro.setText(book_intro1 + "...");
			} else {
				tv_book_info_intro.setText(book_intro);
			}
			break;
		case R.id.btn_book_readload_all:
			// Disables the download button, not the tapped one, then opens or downloads the book.
			btn_download_all.setEnabled(false);
			openBook();
			break;
		//删除本地图书
		case R.id.btn_book_delete:
			deleteMyBook();

			break;

		// 点赞
		case R.id.rl_book_prasie_detail:
			// Praise is allowed once per instance: nflag becomes "2", so later taps only show the
			// toast. A new instance of this screen starts again at "1".
			if (nflag.equals("1")) {
				nflag = "2";
				mflag = "2";
				initDataPublishComment("good");
				
			} else {
				ToastUtil.showToast(this, "您已經點贊過了！", Toast.LENGTH_SHORT);
			}
			break;

		// 点击弹出评论界面
		case R.id.tv_my_book_details_add_pinglun:
			Intent intent = new Intent(AtyMyBooKDetails.this,
					AtyMyBookComment.class);
			intent.putExtra("BOOKID", bookId);
			// Passes the praise state so the comment screen can match it.
			intent.putExtra("NFLAG", nflag);
			startActivity(intent);
			break;

		}
	}

	/**
	 * With a bookmark and an existing file, opens a PDF in MuPDF through a VIEW intent, or a TXT
	 * file through the reader after which the collection is unbound. With a bookmark but no file,
	 * drops the bookmark and the database row and resets the button. Without a bookmark, starts
	 * the full download.
	 */
	private void openBook() {
		if (new BookmarkDbHelper(AtyMyBooKDetails.this).
				hasBookmark(bookId)) {
			File file = new File(SAVEPATH + bookInfo.getTitle()+suffix);
			
			if (file.exists()) {
				
				if (suffix.equals(".pdf")) {
					Uri uri = Uri
							.parse(SAVEPATH + bookInfo.getTitle() + ".pdf");
					
					Intent intentReader = new Intent(this, MuPDFActivity.class);
					intentReader.setAction(Intent.ACTION_VIEW);
					intentReader.setData(uri);
					startActivity(intentReader);
				} else if (suffix.equals(".txt")) {
					// 本地读取txt文件
					currentBook = createBookForFile(ZLFile.createFileByPath(SAVEPATH + bookInfo.getTitle() + suffix));
					if (currentBook != null) {
						CoreReadActivity.launch(this, currentBook, null);
						getCollection().unbind();
					}
				}
				btn_download_all.setEnabled(true);
			} else {
				ToastUtil.showToast(AtyMyBooKDetails.this, "電子書不存在，請重新下載", Toast.LENGTH_SHORT);
				new BookmarkDbHelper(AtyMyBooKDetails.this).removeBookmark(bookId);
				// bookId must be numeric text here, or Long.valueOf throws.
				BookDao.deleteBook(resolver, Long.valueOf(bookId));
				btn_download_all.setEnabled(true);
				btn_download_all.setText("全本下載");
			}
		} else {
			// 全本下载
			new BookDownloadTask(AtyMyBooKDetails.this).execute("");
		}
	}

	private void initView() {
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_book_writer = (TextView) findViewById(R.id.tv_book_details_book_writer);
		tv_book_datals_price = (TextView) findViewById(R.id.tv_book_details_ammount);
		tv_book_datals_comment_good = (TextView) findViewById(R.id.tv_book_details_comment_good);
		tv_book_datals_comment_bad = (TextView) findViewById(R.id.tv_book_details_comment_bad);

		tv_book_detals_big_or_small = (TextView) findViewById(R.id.tv_book_details_type);
		tv_book_info_intro = (TextView) findViewById(R.id.tv_book_info_intro);
		tv_my_book_details_add_pinglun = (TextView) findViewById(R.id.tv_my_book_details_add_pinglun);

		tv_my_book_shelf_title = (TextView) findViewById(R.id.tv_my_book_shelf_title);

		// 点赞控件
		book_prasie_detail = (ImageView) findViewById(R.id.iv_my_book_details_praise);

		// 上传时间
		tv_book_publish_time = (TextView) findViewById(R.id.tv_book_datals_book_publish_time);
		// 加入金币控件
		book_details_gold_coin = (ImageView) findViewById(R.id.img_book_details_gold_coin);

		btn_read_online = (Button) findViewById(R.id.btn_book_read_online);
		btn_download_all = (Button) findViewById(R.id.btn_book_download_all);
		btn_my_book_shelf_back = (Button) findViewById(R.id.btn_my_book_shelf_back);
		btn_my_book_shelf = (Button) findViewById(R.id.btn_my_book_shelf);

		btn_readload_all = (Button) findViewById(R.id.btn_book_readload_all);
		btn_delete_book = (Button) findViewById(R.id.btn_book_delete);
		tv_no_message = (TextView) findViewById(R.id.tv_no_message);
		img_icon = (ImageView) findViewById(R.id.book_details_image_icon);

		rl_book_prasie_detail = (RelativeLayout) findViewById(R.id.rl_book_prasie_detail);
		li_book_detals_all = (LinearLayout) findViewById(R.id.li_book_detals_all);
		li_book_detals_intro = (LinearLayout) findViewById(R.id.li_book_detals_intro);

		ll_book_add = (LinearLayout) findViewById(R.id.ll_my_book_details_add);

		ll_mybook_download = (LinearLayout) findViewById(R.id.ll_my_book_details_download);
		ll_mybook_delete = (LinearLayout) findViewById(R.id.ll_my_book_details_delete);

		BookmarkDbHelper bookMarkDbHelper = new BookmarkDbHelper(AtyMyBooKDetails.this);
		// A bookmarked book shows the delete panel and hides the download panel; otherwise the
		// reverse.
		if (bookMarkDbHelper.hasBookmark(bookId)) {
			
			ll_mybook_delete.setVisibility(View.VISIBLE);
			ll_mybook_download.setVisibility(View.GONE);
		}else{
			
			ll_mybook_delete.setVisibility(View.GONE);
			ll_mybook_download.setVisibility(View.VISIBLE);			
		}

		pb = (ProgressBar) findViewById(R.id.book_details_progress_down);
		book_detals_listView = (ListView) findViewById(R.id.list_book_details_listview);
		btn_my_book_shelf_back.setOnClickListener(this);

		btn_my_book_shelf.setOnClickListener(this);
		tv_my_book_shelf_title.setText("圖書詳情");

		btn_readload_all.setOnClickListener(this);
		
		btn_delete_book.setOnClickListener(this);
	}

	/**
	 * For "good", animates the icon and raises the shown count by one (e.g. "12" becomes "13");
	 * the label must hold plain integer text. It then sends the praise request with the employee
	 * number and book id. The local count rises even when offline, where only a dialog is shown.
	 */
	private void initDataPublishComment(String flag) {
		if (flag.equals("good")) {
			book_prasie_detail.setBackgroundResource(R.drawable.book_details_gold_rsp);
			Animation anim = AnimationUtils.loadAnimation(this,R.anim.scale_scen);
			book_prasie_detail.startAnimation(anim);
			int good = (Integer.parseInt(tv_book_datals_comment_good.getText()
					.toString().trim())) + 1;
			tv_book_datals_comment_good.setText(Integer.toString(good));
		}
		try {

			String bookUserID = app.getEmpNo();
			String url = String.format(ServiceUrls.ppUrl,URLEncoder.encode(AesUtil.encrypt(bookUserID)),URLEncoder.encode(AesUtil.encrypt(bookId)),URLEncoder.encode(AesUtil.encrypt("1")),"3");
			if (getNetworkstate()) {
				new BookOperationTask(AtyMyBooKDetails.this).execute(url);
			}else{
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds one URL per page from 1 to bookPage. For example, bookPage "3" gives URLs for pages
	 * "1", "2" and "3", while "0" gives an empty list.
	 */
	private void readBookOnline() {

		List<String> urlList = new ArrayList<String>();
		for (int i = 1; i <= Integer.valueOf(bookInfo.getBookPage()); i++) {
			String url = String.format(ServiceUrls.downloadFileUrl,
					bookInfo.getBookName(), i + "");
			urlList.add(url);
		}

		Intent i = new Intent(AtyMyBooKDetails.this, AtyReadPDFOnline.class);
		i.putStringArrayListExtra("URLS", (ArrayList<String>) urlList);
		startActivity(i);
	}
	
	
	/**
	 * Wraps the page in a GridViewItem with flag 1 for the web view; when offline it shows a toast
	 * instead.
	 */
	private void readBookOnlineHtml(String web_url,
			String book_name) {
		if (SettingsStore.isNetworkState(AtyMyBooKDetails.this)) {
			GridViewItem gridViewItem = new GridViewItem();
			gridViewItem.setFlag(1);
			gridViewItem.setTitle(book_name);
			gridViewItem.setViewUrl(web_url);
			Intent intent = new Intent(AtyMyBooKDetails.this, AtyWebView.class);
			intent.putExtra("itemInfo", gridViewItem);
			startActivity(intent);

		} else {
			ToastUtil.showToast(AtyMyBooKDetails.this, getResources().getString(R.string.toast_network_error), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 在线阅读电子書
	 */
	final void readTxtOnline() {
		// 打开某本在线阅读电子書首先要判断是否有閲读记录，
		// 如果有閲读记录则直接找到那个章节并打开
		BookmarkDbHelper helper = new BookmarkDbHelper(AtyMyBooKDetails.this);
		// Looks up the saved reading position by book title.
		BookInfo tempBookinfo = helper.findBookmark(bookInfo.getTitle());
		int key = 0;
		if (tempBookinfo != null) {
			// The key is the part of the stored id after the current bookId's length. For example,
			// bookId "12" with stored id "125" gives key 5, which selects item index 4. The rest
			// must be a number.
			key = Integer.valueOf(tempBookinfo.getBookId().substring(bookId.length(), tempBookinfo.getBookId().length()));
			if (helper.hasBookmark(tempBookinfo.getBookId())) {
				// 检测本地电子书，如果本地存在则打开，如果不存在从服务端下载指定的
				File localFile = new File(SAVEPATH + tempBookinfo.getBookName());
				if (localFile.exists()) {
					// 本地读取txt文件
					progressDialog.dismiss();
					currentBook = createBookForFile(ZLFile.createFileByPath(
							SAVEPATH + tempBookinfo.getBookName()));
					if (currentBook != null) {
						CoreReadActivity.launch(this, currentBook, null,bookId,bookInfo.getTitle(), tempBookinfo.getBookId());
						getCollection().unbind();
					}
				} else {
					// 本地不存在要下载的文件
					DownloadThread downloadThread = new DownloadThread(
							AtyMyBooKDetails.this,
							app.getItems().get(key - 1).getPart3(),
							app.getItems().get(key - 1).getPart2(),
							bookId
									+ app.getItems().get(key - 1).getPart1());
					// The saved chapter file is missing locally, so that chapter is fetched again.
					downloadThread.start();
				}
			} else {
				// 通过key值直接打开指定的网络电子書

				DownloadThread downloadThread = new DownloadThread(
						AtyMyBooKDetails.this,
						app.getItems().get(key - 1).getPart3(),
						app.getItems().get(key - 1).getPart2(),
						bookId
								+ app.getItems().get(key - 1)
										.getPart1());
				downloadThread.start();
			}
		} else {
			// No saved position exists, so reading starts from the first item.
			DownloadThread downloadThread = new DownloadThread(
					AtyMyBooKDetails.this,
					app.getItems().get(0).getPart3(),
					app.getItems().get(0).getPart2(),
					bookId + app.getItems().get(0).getPart1());
			downloadThread.start();
		}
	}

	/**
	 * 加入到我的图书馆
	 */
	public void addbook() {
		// Hidden before the task runs so the add action cannot be tapped twice.
		ll_book_add.setVisibility(View.GONE);
		new BookStatusTask(AtyMyBooKDetails.this).execute();
	}
	
	/**
	 * 删除本地图书
	 */

	public void deleteMyBook() {
		if (new BookmarkDbHelper(AtyMyBooKDetails.this).hasBookmark(bookId)) {
			
			// Checks that the downloaded file is still there before deleting it.
			File file = new File(SAVEPATH + bookInfo.getTitle()+suffix);//为了嗅探是否书已经被删除
			
			if (file.exists()) {
				
				if (suffix.equals(".pdf")) {
					File pdf = new File(SAVEPATH + bookInfo.getTitle() + ".pdf");
					if (pdf == null || !pdf.exists() || pdf.isDirectory()) {
						ll_mybook_delete.setVisibility(View.GONE);
						ll_mybook_download.setVisibility(View.VISIBLE);
					}
					pdf.delete();
				}else if (suffix.equals(".txt")) {
					File pdf = new File(SAVEPATH + bookInfo.getTitle() + suffix);
					if (pdf == null || !pdf.exists() || pdf.isDirectory()) {
						ll_mybook_delete.setVisibility(View.GONE);
						ll_mybook_download.setVisibility(View.VISIBLE);
					}
					pdf.delete();
				}
				
				ToastUtil.showToast(AtyMyBooKDetails.this, "删除本地图书成功", Toast.LENGTH_SHORT);
				// Resets the download progress so a later download starts from zero.
				currentProcess = 0;
				btn_download_all.setText("全本下载");
				new BookmarkDbHelper(AtyMyBooKDetails.this).removeBookmark(bookId);
				ll_mybook_delete.setVisibility(View.GONE);
				ll_mybook_download.setVisibility(View.VISIBLE);
			}else{
				// The file is already gone, so only the panels are swapped; the bookmark stays.
				ll_mybook_delete.setVisibility(View.GONE);
				ll_mybook_download.setVisibility(View.VISIBLE);
			}
			
		}else{
			ll_mybook_delete.setVisibility(View.GONE);
			ll_mybook_download.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 下载图书
	 * 
	 * @param path 下载地址
	 */

	public void download(String path) {
		// Size in the unit held by size_of_book times 1024, truncated. For example, "1.5" gives
		// 1536 and "0.3" gives 307.
		length = (long) (Double.valueOf(size_of_book) * 1024);
		
		// A maximum of 100 means progress is shown as a percentage.
		pb.setMax(100);

		// One range thread covers the whole span from 0 to length.
		RangeDownloadThread downloadThread = new RangeDownloadThread(
				AtyMyBooKDetails.this, path, 0,
				length, 1);
		downloadThread.start();
	}

	public void downloadall() {
		new BookDownloadTask(AtyMyBooKDetails.this).execute("");
	}

	/**
	 * Left empty on purpose; this screen adds nothing to the base class hook.
	 */
	@Override
	public void onmygc() {
	}

}
