package com.zentaria.iportal.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.AssetGalleryAdapter;
import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.bean.TriplePartInfo;
import com.zentaria.iportal.dao.BookmarkDbHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.NavigationPopup;
import org.geometerplus.android.fbreader.TextSearchPopup;
import org.geometerplus.android.fbreader.api.PluginApi;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;
import org.geometerplus.zlibrary.ui.android.c.a_2;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

/**
 * The reader: shows a plain-text book in the reading engine's widget. A whole downloaded book is
 * opened with the 3-argument launch; one chapter of a book read online with the 6-argument launch,
 * which also names the book, its title and the chapter's key (bookId followed by the chapter
 * number). A tap in the middle of the page opens the menu; turning past the first or last page of
 * a chapter opens the previous or next chapter.
 */
public class CoreReadActivity extends AtyBaseLock {

	private static final String BOOK_PATH = "bookPath";

	FBReaderApp fbReaderApp;
	Book currentBook;
	String bookId;
	String bookTitle;
	/** The book's title, which names its chapter files: "<bookName> <chapter title>.txt". */
	String bookName;
	String chapterKey;
	/** What precedes a chapter number in a chapter key: the book's id. */
	String chapterUrlPrefix;
	PopupWindow menuPopup;
	View menuAnchor;
	View topPanel;
	View bottomPanel;
	View bookDiskView;
	View brightnessBar;
	Handler themeHandler = new ThemeHandler(this);
	Handler handler = new DownloadResultHandler(this);
	boolean nightMode;
	ZLIntegerRangeOption fontSizeOption;
	final List<PluginApi.ActionInfo> pluginActions = new ArrayList<PluginApi.ActionInfo>();
	ProgressDialog progressDialog;
	ContentResolver database;

	private Intent openBookIntent;
	private PowerManager.WakeLock wakeLock;
	private final BatteryLevelReceiver batteryReceiver = new BatteryLevelReceiver(this);

	private static Intent intent(Activity activity, Book book) {
		return new Intent(activity, CoreReadActivity.class).putExtra(BOOK_PATH, book.File.getPath());
	}

	/** Opens a whole book. */
	public static void launch(Activity activity, Book book, Bookmark bookmark) {
		activity.startActivity(intent(activity, book));
	}

	/** Opens one chapter of the book bookId titled title; chapterKey is bookId + chapter number. */
	public static void launch(Activity activity, Book book, Bookmark bookmark, String bookId, String title,
			String chapterKey) {
		activity.startActivity(intent(activity, book).putExtra("bookId", bookId).putExtra("title", title)
				.putExtra("chapterKey", chapterKey));
	}

	/** The reading engine's settings; b is the battery level below which the screen may turn off. */
	static ZLAndroidLibrary getLibrary() {
		return ZLAndroidLibrary.Instance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_main);
		fbReaderApp = (FBReaderApp) FBReaderApp.Instance();
		if (fbReaderApp == null) {
			fbReaderApp = new FBReaderApp(this, new BookCollectionShadow());
		}
		if (fbReaderApp.getPopupById(TextSearchPopup.ID) == null) {
			new TextSearchPopup(fbReaderApp);
		}
		if (fbReaderApp.getPopupById(NavigationPopup.ID) == null) {
			new NavigationPopup(fbReaderApp);
		}
		ZLAndroidWidget widget = (ZLAndroidWidget) findViewById(R.id.main_view);
		((a_2) getApplication()).myMainWindow.setViewWidget(widget);
		widget.setScrollListener(new ChapterScrollListener(this));
		widget.setOnClickListener(new ReloadClickListener(this));
		menuAnchor = widget;
		fontSizeOption = fbReaderApp.FontSizeOption;
		database = getContentResolver();
		bookId = getIntent().getStringExtra("bookId");
		bookTitle = getIntent().getStringExtra("title");
		bookName = bookTitle;
		chapterKey = getIntent().getStringExtra("chapterKey");
		chapterUrlPrefix = bookId;
		initMenu();
		openBookIntent = getIntent();
	}

	private void initMenu() {
		View menu = getLayoutInflater().inflate(R.layout.book_settings, null);
		menuPopup = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		topPanel = menu.findViewById(R.id.menu_top_panel);
		bottomPanel = menu.findViewById(R.id.menu_bottom_panel);
		bookDiskView = menu.findViewById(R.id.menu_book_disk);
		brightnessBar = menu.findViewById(R.id.menu_brightness);
		menu.findViewById(R.id.menu_close_area).setOnClickListener(new ActionClickListener(this));
		menu.findViewById(R.id.menu_agenda).setOnClickListener(new BookAgendaClickListener(this));
		menu.findViewById(R.id.menu_bookmarks).setOnClickListener(new BookmarksClickListener(this));
		menu.findViewById(R.id.menu_search).setOnClickListener(new SearchClickListener(this));
		menu.findViewById(R.id.menu_navigation).setOnClickListener(new NavigationClickListener(this));
		menu.findViewById(R.id.menu_font_decrease).setOnClickListener(new FontDecreaseClickListener(this));
		menu.findViewById(R.id.menu_font_increase).setOnClickListener(new FontIncreaseClickListener(this));
		((CheckBox) menu.findViewById(R.id.menu_night)).setOnCheckedChangeListener(new NightModeCheckListener(this));
		((SeekBar) brightnessBar).setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
		((Spinner) menu.findViewById(R.id.menu_page_animation))
				.setOnItemSelectedListener(new PageAnimationSelectedListener(this));
		Gallery colors = (Gallery) menu.findViewById(R.id.menu_colors);
		String profile = fbReaderApp.ColorProfileOption.getValue();
		AssetGalleryAdapter adapter = new AssetGalleryAdapter(this, "reader_colors", colors,
				"reader_colors/" + ("green".equals(profile) ? 1 : "brown".equals(profile) ? 2 : 0) + ".png");
		colors.setAdapter(adapter);
		colors.setOnItemClickListener(new ChapterItemClickListener(this, adapter));
	}

	@Override
	protected void onStart() {
		super.onStart();
		fbReaderApp.Collection.bindToService(this, new BookModelRefreshRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		sendOrderedBroadcast(new Intent(PluginApi.ACTION_REGISTER), null, new PluginActionsReceiver(this), null,
				RESULT_OK, null, null);
		if (openBookIntent != null) {
			Intent intent = openBookIntent;
			openBookIntent = null;
			fbReaderApp.Collection.bindToService(this, new OpenBookRunnable(this, intent));
		} else {
			fbReaderApp.Collection.bindToService(this, new RepaintRunnable(this));
		}
	}

	@Override
	public void onPause() {
		unregisterReceiver(batteryReceiver);
		updateWakeLock(false);
		hideMenu();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		fbReaderApp.Collection.unbind();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			new Thread(new TextSearchRunnable(this, intent.getStringExtra(SearchManager.QUERY))).start();
		}
	}

	@Override
	public boolean onSearchRequested() {
		ZLApplication.PopupPanel popup = fbReaderApp.getActivePopup();
		fbReaderApp.hideActivePopup();
		SearchManager manager = (SearchManager) getSystemService(SEARCH_SERVICE);
		manager.setOnCancelListener(new SearchCancelListener(this, popup, manager));
		startSearch(fbReaderApp.TextSearchPatternOption.getValue(), true, null, false);
		return true;
	}

	/** Opens the intent's book, unless a book is open already and force is false. */
	final void openBook(Intent intent, Bookmark bookmark, boolean force) {
		if (!force && currentBook != null) {
			return;
		}
		Book book = fbReaderApp.Collection.getBookByFile(ZLFile.createFileByPath(intent.getStringExtra(BOOK_PATH)));
		if (book == null) {
			return;
		}
		try {
			fbReaderApp.openBook(book, bookmark);
			currentBook = book;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	/** Shows the book again as the library now has it. */
	final void refreshBook(Book book) {
		if (book != null) {
			currentBook = book;
		}
		fbReaderApp.getViewWidget().repaint();
	}

	/**
	 * Opens the chapter with this key from its file under the download folder, and marks it as the
	 * book's current chapter. A chapter not downloaded yet is downloaded first; DownloadResultHandler
	 * then calls this again.
	 */
	final void openChapter(String key, String fileName) {
		File file = new File(AppConstants.downloadDir + fileName);
		if (file.isFile()) {
			openBook(getIntent().putExtra(BOOK_PATH, file.getPath()).putExtra("chapterKey", key), null, true);
			if (currentBook != null && file.getPath().equals(currentBook.File.getPath())) {
				chapterKey = key;
				new BookmarkDbHelper(this).setCurrentBookmark(bookTitle, key);
			}
		} else {
			progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
			progressDialog.setMessage(getString(R.string.reader_loading_chapter));
			progressDialog.show();
			for (TriplePartInfo chapter : app.getItems()) {
				if (key.equals(bookId + chapter.getPart1())) {
					new ChapterDownloadThread(this, chapter.getPart3(), chapter.getPart2(), key).start();
				}
			}
		}
	}

	final void showMenu(View anchor) {
		((TextView) topPanel.findViewById(R.id.menu_title)).setText(currentBook == null ? "" : currentBook.getTitle());
		menuPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	final void hideMenu() {
		if (menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
	}

	/** Screen brightness in percent of the full. */
	final void setScreenBrightness(int percent) {
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.screenBrightness = Math.max(1, percent) / 100f;
		getWindow().setAttributes(attributes);
	}

	/** Keeps the screen on while on is true. */
	final void updateWakeLock(boolean on) {
		if (on && wakeLock == null) {
			wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "iPortal:reader");
			wakeLock.acquire();
		} else if (!on && wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}
}
