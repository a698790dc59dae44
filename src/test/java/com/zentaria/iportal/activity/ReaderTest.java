/*
 * Robolectric tests drive the book reader end to end against a local PortalServer that is started
 * before each test and stopped after it. Each test logs in, clears downloads and drops the chapter
 * list App keeps. It then opens a book's details screen, taps a download or read button, and
 * builds the activity that the started intent names. Helpers read the laid-out page text from the
 * FBReader text view and simulate finger taps, so assertions check what a reader would see. Server
 * requests are counted to show that a chapter is fetched only once.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.artifex.mupdf.MuPDFActivity;
import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.dao.BookmarkDbHelper;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import java.io.File;

import org.geometerplus.fbreader.fbreader.FBView;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The reader: a downloaded text book and PDF, a text book read online chapter by chapter, its chapter list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {

	/**
	 * Started fresh in setUp, so each test reads its own request log; the last test also stops it
	 * mid-test to make a chapter fetch fail.
	 */
	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.logIn(server, BookTesting.USER);
		// Clearing downloads and the kept chapter list keeps a test from inheriting files or a
		// list left by an earlier one.
		BookTesting.clearDownloads();
		App.getInstance().setItems(null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Builds the details activity with the book id as the BOOKID extra, then waits until bookInfo
	 * has loaded; asserting on the wait makes a failed load fail here rather than at a later
	 * click.
	 */
	private AtyMyBooKDetails details(String bookId) throws InterruptedException {
		final AtyMyBooKDetails details = Robolectric.buildActivity(AtyMyBooKDetails.class,
				new Intent(app, AtyMyBooKDetails.class).putExtra("BOOKID", bookId)).setup().get();
		assertTrue(Screens.idleUntil(() -> details.bookInfo != null, 10));
		return details;
	}

	/** Downloads the whole book on its details screen, then taps "read": the intent it starts. */
	private Intent downloadAndRead(String bookId) throws InterruptedException {
		final AtyMyBooKDetails details = details(bookId);
		details.btn_download_all.performClick();
		// The delete row becomes visible only after the download, so it serves as the completion
		// signal before "read" is tapped.
		assertTrue(Screens.idleUntil(() -> details.ll_mybook_delete.getVisibility() == View.VISIBLE, 10));
		details.findViewById(R.id.btn_book_readload_all).performClick();
		// Robolectric does not launch the started activity, so callers build it from this intent
		// themselves.
		return Screens.nextStarted(app, 1);
	}

	private static ActivityController<CoreReadActivity> open(Intent intent) {
		// setup() runs create, start and resume; frames lets the page view lay out so its width
		// and height are nonzero before page() measures them.
		ActivityController<CoreReadActivity> reader = Robolectric.buildActivity(CoreReadActivity.class, intent).setup();
		Screens.frames(reader.get());
		return reader;
	}

	/** The text of the page shown, as the widget lays it out. */
	private static String page(CoreReadActivity reader) {
		View page = reader.findViewById(R.id.main_view);
		// The width loses one font size and the height two, so the lines fit the area the widget
		// draws into: with size 20 on a 480x800 view, lines are laid out in 460x760.
		int size = reader.fontSizeOption.getValue();
		return String.join(" ", reader.fbReaderApp.getTextView().getPageLines(page.getWidth() - size, page.getHeight() - 2 * size, size));
	}

	/** Taps the page at a fraction of its width, as a finger does. */
	private static void tap(CoreReadActivity reader, float across) {
		View page = reader.findViewById(R.id.main_view);
		// Down and up share one time and point, so the view sees a tap rather than a drag; y stays
		// at 100 and x is the fraction of the width, so 0.9 on a 480-wide view taps at 432.
		long now = SystemClock.uptimeMillis();
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, page.getWidth() * across, 100, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, page.getWidth() * across, 100, 0));
		Screens.frames(reader);
	}

	/** Turns pages forward (or back) until the text shows what is looked for; false after 20 taps. */
	private static boolean turnUntil(CoreReadActivity reader, boolean forward, String text) throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			if (page(reader).contains(text)) {
				return true;
			}
			// A tap near the right edge turns forward, near the left edge back; the middle (0.5,
			// used elsewhere) opens the menu.
			tap(reader, forward ? 0.9f : 0.1f);
			// A turn across a chapter edge may show a progress dialog while the next chapter
			// loads, and waiting for it to close keeps the next read from seeing the old page; the
			// wait's result is ignored.
			Screens.idleUntil(() -> reader.progressDialog == null || !reader.progressDialog.isShowing(), 10);
		}
		// One last check lets a match that appears after the 20th tap count.
		return page(reader).contains(text);
	}

	@Test
	public void aDownloadedTextBookShowsAndItsMenuChangesTheReading() throws Exception {
		ActivityController<CoreReadActivity> controller = open(downloadAndRead("8"));
		final CoreReadActivity reader = controller.get();
		assertEquals("Leading Small Teams.txt", reader.currentBook.getTitle());
		assertTrue(page(reader).startsWith("Chapter 1 Small Teams"));

		tap(reader, 0.5f);
		assertTrue(reader.menuPopup.isShowing());
		// Each font step changes the size by 2, and one decrease undoes one increase.
		int size = reader.fontSizeOption.getValue();
		View menu = reader.menuPopup.getContentView();
		menu.findViewById(R.id.menu_font_increase).performClick();
		assertEquals(size + 2, reader.fontSizeOption.getValue());
		menu.findViewById(R.id.menu_font_decrease).performClick();
		assertEquals(size, reader.fontSizeOption.getValue());

		((CheckBox) menu.findViewById(R.id.menu_night)).setChecked(true);
		Screens.frames(reader);
		assertEquals("defaultDark", reader.fbReaderApp.ColorProfileOption.getValue());
		assertEquals(0xFF000000, ((ColorDrawable) reader.topPanel.getBackground()).getColor());
		((CheckBox) menu.findViewById(R.id.menu_night)).setChecked(false);
		Gallery colors = (Gallery) menu.findViewById(R.id.menu_colors);
		// performItemClick takes the item's view, position and id; positions 1 and 2 choose the
		// green and brown profiles.
		colors.performItemClick(colors.getAdapter().getView(1, null, colors), 1, 1);
		Screens.frames(reader);
		assertEquals("green", reader.fbReaderApp.ColorProfileOption.getValue());
		colors.performItemClick(colors.getAdapter().getView(2, null, colors), 2, 2);
		Screens.frames(reader);
		assertEquals("brown", reader.fbReaderApp.ColorProfileOption.getValue());

		((SeekBar) reader.brightnessBar).setProgress(30);
		assertEquals(0.3f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
		((Spinner) menu.findViewById(R.id.menu_page_animation)).setSelection(2);
		Screens.frames(reader);
		assertEquals(ZLView.Animation.shift, reader.fbReaderApp.PageTurningOptions.Animation.getValue());

		// The first bookmarks tap opens a dialog whose positive button adds a bookmark, so the
		// second tap lists exactly one.
		menu.findViewById(R.id.menu_bookmarks).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.frames(reader);
		menu.findViewById(R.id.menu_bookmarks).performClick();
		assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());

		// Navigation closes the menu and shows a dialog whose view is a SeekBar; page numbers are
		// zero-based, so pages minus 1 jumps to the last page.
		menu.findViewById(R.id.menu_navigation).performClick();
		assertFalse(reader.menuPopup.isShowing());
		AlertDialog navigation = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(navigation.isShowing());
		FBView text = reader.fbReaderApp.getTextView();
		((SeekBar) shadowOf(navigation).getView()).setProgress(text.getPagesNumber() - 1);
		assertEquals(text.getPagesNumber() - 1, text.getPageNumber());
		navigation.dismiss();

		tap(reader, 0.5f);
		reader.menuPopup.getContentView().findViewById(R.id.menu_search).performClick();
		// The query arrives as a new ACTION_SEARCH intent, as system search would deliver it; the
		// found text is set later, hence the wait.
		controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "sentence"));
		assertTrue(Screens.idleUntil(() -> "sentence".equals(text.getFoundText()), 10));
		Screens.frames(reader);
		assertTrue(page(reader).contains("sentence"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// A query the book lacks ends in a toast rather than a page change.
		controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zebra"));
		assertTrue(Screens.idleUntil(() -> "找不到該文字".equals(ShadowToast.getTextOfLatestToast()), 10));
	}

	@Test
	public void aDownloadedPdfOpensInThePdfViewer() throws Exception {
		// Book 2 is a PDF, so "read" hands the downloaded file in downloadDir to MuPDFActivity
		// with an ACTION_VIEW intent.
		Intent intent = downloadAndRead("2");
		assertEquals(MuPDFActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(AppConstants.downloadDir + "Quiet Harbour.pdf", intent.getData().getPath());
	}

	/** Taps "read online" on The Sea Road's details: the reader it opens, with the chapter shown. */
	private ActivityController<CoreReadActivity> readOnline() throws InterruptedException {
		// The wait is longer than for a downloaded book, since the details screen fetches the
		// chapter list and the chapter before the reader starts.
		details("1").btn_read_online.performClick();
		Intent intent = Screens.nextStarted(app, 10);
		assertEquals(CoreReadActivity.class.getName(), intent.getComponent().getClassName());
		return open(intent);
	}

	/**
	 * Counts chapter requests (kind=chapter) for one chapter number; tests expect 1 to show that a
	 * chapter already on disk is not fetched again.
	 */
	private int chapterDownloads(String num) {
		int count = 0;
		for (Request request : server.requests()) {
			if ("chapter".equals(request.params().get("kind")) && num.equals(request.params().get("num"))) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void aTextBookIsReadOnlineChapterByChapter() throws Exception {
		CoreReadActivity reader = readOnline().get();
		// Chapter keys run 11, 12 and 13 for chapters 1 to 3 of book 1.
		assertEquals("11", reader.chapterKey);
		assertEquals("The Sea Road", reader.bookTitle);
		assertTrue(page(reader).startsWith("Chapter 1 The Harbour"));

		// Turning past chapter 1's last page downloads chapter 2 once and moves the bookmark,
		// found by title, to key 12.
		assertTrue(turnUntil(reader, true, "Chapter 2 The Island"));
		assertEquals("12", reader.chapterKey);
		assertEquals(1, chapterDownloads("2"));
		assertEquals("12", new BookmarkDbHelper(app).findBookmark("The Sea Road").getBookId());

		// Turning back reuses chapter 1's saved file, so it still has a single download.
		assertTrue(turnUntil(reader, false, "Chapter 1 The Harbour"));
		assertEquals("11", reader.chapterKey);
		assertEquals(1, chapterDownloads("1"));
		// On the first page of the first chapter, a back tap shows a toast instead of turning.
		tap(reader, 0.1f);
		assertEquals("已經是第一章", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theChapterListOpensAChapterAndDownloadsItWhenAbsent() throws Exception {
		CoreReadActivity reader = readOnline().get();
		tap(reader, 0.5f);
		// The chapter list item starts AtyBookAgenda with BOOK_ID and TITLE, and the test builds
		// that activity from the intent.
		reader.menuPopup.getContentView().findViewById(R.id.menu_agenda).performClick();
		Intent intent = Screens.nextStarted(app, 1);
		assertEquals("1", intent.getStringExtra("BOOK_ID"));
		assertEquals("The Sea Road", intent.getStringExtra("TITLE"));
		AtyBookAgenda agenda = Robolectric.buildActivity(AtyBookAgenda.class, intent).setup().get();
		assertEquals(3, agenda.lv_book_agenda.getAdapter().getCount());

		// Row 2 is chapter 3, which has not been fetched, so tapping it downloads it, starts the
		// reader on key 13, finishes the list and moves the bookmark.
		BookTesting.tapRow(agenda.lv_book_agenda, 2);
		Intent third = Screens.nextStarted(app, 10);
		assertEquals("13", third.getStringExtra("chapterKey"));
		assertEquals(1, chapterDownloads("3"));
		assertTrue(agenda.isFinishing());
		assertEquals("13", new BookmarkDbHelper(app).findBookmark("The Sea Road").getBookId());
		assertTrue(page(open(third).get()).startsWith("Chapter 3 The Lighthouse"));

		// A second list opens chapter 1 from row 0; its file is already on disk, so its download
		// count stays at 1.
		agenda = Robolectric.buildActivity(AtyBookAgenda.class, intent).setup().get();
		BookTesting.tapRow(agenda.lv_book_agenda, 0);
		assertEquals("11", Screens.nextStarted(app, 1).getStringExtra("chapterKey"));
		assertEquals(1, chapterDownloads("1"));
		assertEquals("11", new BookmarkDbHelper(app).findBookmark("The Sea Road").getBookId());
	}

	@Test
	public void chapterEdgesSaySoAndAFailedChapterIsNotRecorded() throws Exception {
		CoreReadActivity reader = readOnline().get();
		assertTrue(turnUntil(reader, true, "Chapter 2 The Island"));

		// Read online again: the reader opens the chapter the bookmark names, without downloading.
		details("1").btn_read_online.performClick();
		Intent again = Screens.nextStarted(app, 10);
		assertEquals("12", again.getStringExtra("chapterKey"));
		assertEquals(1, chapterDownloads("2"));

		// Chapter 3 cannot be saved: the reader says so, records nothing and stays on chapter 2.
		File third = new File(AppConstants.downloadDir + "The Sea Road Chapter 3 The Lighthouse.txt");
		// A directory at the chapter's file path makes saving fail, and mkdirs must succeed for
		// that case to be set up.
		assertTrue(third.mkdirs());
		assertFalse(turnUntil(reader, true, "Chapter 3 The Lighthouse"));
		assertEquals("下載失敗！", ShadowToast.getTextOfLatestToast());
		assertFalse(new BookmarkDbHelper(app).hasBookmark("13"));
		assertEquals("12", reader.chapterKey);
		// This text is from chapter 2, showing that the page did not move.
		assertTrue(page(reader).contains("without a word"));
		assertTrue(third.delete());

		// With no chapter list kept (the app was restarted), the reader loads it to go on.
		App.getInstance().setItems(null);
		assertTrue(turnUntil(reader, true, "Chapter 3 The Lighthouse"));
		assertEquals(3, App.getInstance().getItems().size());
		assertEquals("13", reader.chapterKey);
		App.getInstance().setItems(null);
		// The text never appears, so every tap is spent; at the last chapter the reader shows a
		// toast and the page stays in chapter 3.
		turnUntil(reader, true, "no such text");
		assertEquals("已經是最後一章", ShadowToast.getTextOfLatestToast());
		assertTrue(page(reader).contains("morning"));
	}

	@Test
	public void aChapterThatCannotBeReachedSaysSoAndStopsWaiting() throws Exception {
		final AtyMyBooKDetails details = details("1");
		// The paused executor holds AsyncTask work until runAll, so the server can be stopped
		// between the list fetch and the chapter fetch.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		details.btn_read_online.performClick();
		// The chapter list comes in, then the server goes away before the chapter is fetched.
		background.runAll();
		server.stop();
		// The details screen reports the failed fetch, closes its progress dialog and saves no
		// bookmark for key 11.
		assertTrue(Screens.idleUntil(() -> "下載失敗！".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertFalse(details.progressDialog.isShowing());
		assertFalse(new BookmarkDbHelper(app).hasBookmark("11"));
	}
}
