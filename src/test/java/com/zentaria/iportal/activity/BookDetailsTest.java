/*
 * Robolectric tests that drive the book details, comment, magazine-issue and online PDF screens
 * against a PortalServer started before each test and stopped after it. setUp logs the shared test
 * user in and empties the download folder. details() opens a book's screen and waits until its
 * data has loaded. requests() picks the server's recorded calls by their last path segment. Each
 * test clicks views, then polls with Screens.idleUntil before checking the screen, the downloaded
 * file, the bookmark store and the server's book data.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.dao.BookmarkDbHelper;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** A book's details and its actions, its comments, a magazine's issues and a PDF read online. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailsTest {

	/**
	 * A new server is made in every setUp. Tests read its recorded requests and its book data
	 * (ups, downs, shelves) to see what the screens sent.
	 */
	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.logIn(server, BookTesting.USER);
		// Emptying the folder matters for the failed-download test: target.mkdirs() returns false,
		// and its assertTrue fails, if a file of that name is left from an earlier test.
		BookTesting.clearDownloads();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Opens AtyMyBooKDetails for the book id passed as the "BOOKID" extra and runs it through
	 * setup(). It waits for bookInfo, which is filled only after the load ends. The title check
	 * makes a wrong or unloaded book fail here rather than in a later assertion.
	 */
	private AtyMyBooKDetails details(String bookId, final String title) throws InterruptedException {
		final AtyMyBooKDetails details = Robolectric.buildActivity(AtyMyBooKDetails.class,
				new Intent(app, AtyMyBooKDetails.class).putExtra("BOOKID", bookId)).setup().get();
		assertTrue(Screens.idleUntil(() -> details.bookInfo != null, 10));
		assertEquals(title, details.tv_name.getText().toString());
		return details;
	}

	/**
	 * Keeps every recorded request whose path ends with "/" plus the operation. For example,
	 * ".../PP" matches "PP". Requests come back in recorded order, so get(0) is the earliest
	 * match.
	 */
	private List<Request> requests(String operation) {
		List<Request> found = new ArrayList<Request>();
		for (Request request : server.requests()) {
			if (request.path().endsWith("/" + operation)) {
				found.add(request);
			}
		}
		return found;
	}

	@Test
	public void detailsPraiseAddDownloadReadAndDeleteABook() throws Exception {
		final AtyMyBooKDetails details = details("8", "Leading Small Teams");
		assertEquals("Ruth Okafor", details.tv_book_writer.getText().toString());
		// Book 8 has no comments, so the screen shows its empty-comments message once the comment
		// load ends.
		assertTrue(Screens.idleUntil(() -> details.tv_no_message.getVisibility() == View.VISIBLE, 10));
		assertEquals("暫無評論。", details.tv_no_message.getText().toString());

		// The count shows 21 right after the click, without waiting. The server's ups reach 21
		// only once the request has gone through.
		details.rl_book_prasie_detail.performClick();
		assertEquals("21", details.tv_book_datals_comment_good.getText().toString());
		assertTrue(Screens.idleUntil(() -> server.books().book("8").getUps() == 21, 10));
		// A second praise on the same screen leaves the count at 21 and sends no second PP
		// request.
		details.rl_book_prasie_detail.performClick();
		assertEquals("21", details.tv_book_datals_comment_good.getText().toString());
		assertEquals(1, requests("PP").size());

		assertEquals(View.VISIBLE, details.ll_book_add.getVisibility());
		// Adding to the shelf puts book 8 on the user's server shelf and then hides the add
		// button.
		details.ll_book_add.performClick();
		assertTrue(Screens.idleUntil(() -> server.books().shelf(BookTesting.USER).contains("8"), 10));
		assertEquals(View.GONE, details.ll_book_add.getVisibility());

		details.btn_download_all.performClick();
		// A finished download is known by the delete panel becoming visible. The file is saved as
		// the title plus ".txt" in downloadDir, and its first 21 characters are "Chapter 1 Small
		// Teams".
		assertTrue(Screens.idleUntil(() -> details.ll_mybook_delete.getVisibility() == View.VISIBLE, 10));
		File file = new File(AppConstants.downloadDir + "Leading Small Teams.txt");
		assertEquals(new String(Files.readAllBytes(file.toPath()), "UTF-8").substring(0, 21), "Chapter 1 Small Teams");
		assertEquals("100%", details.btn_download_all.getText().toString());
		// The server's download count for book 8 reads 61 after this single download.
		assertEquals(61, server.books().book("8").getDowns());

		details.findViewById(R.id.btn_book_readload_all).performClick();
		// Reading starts CoreReadActivity, passing the downloaded file's absolute path in
		// "bookPath".
		Intent reader = Screens.nextStarted(app, 1);
		assertEquals(CoreReadActivity.class.getName(), reader.getComponent().getClassName());
		assertEquals(file.getAbsolutePath(), reader.getStringExtra("bookPath"));

		// Deleting removes both the file and the bookmark for book 8, and shows the download panel
		// again.
		details.findViewById(R.id.btn_book_delete).performClick();
		assertFalse(file.exists());
		assertFalse(new BookmarkDbHelper(app).hasBookmark("8"));
		assertEquals(View.VISIBLE, details.ll_mybook_download.getVisibility());

		details.tv_my_book_details_add_pinglun.performClick();
		// The add-comment link starts a screen that is given the same book id.
		assertEquals("8", Screens.nextStarted(app, 1).getStringExtra("BOOKID"));
	}

	@Test
	public void aFailedDownloadIsNotRecordedAndAMissingFileIsForgotten() throws Exception {
		// A directory made at the file's own path makes the first download fail when it writes the
		// file.
		File target = new File(AppConstants.downloadDir + "Leading Small Teams.txt");
		assertTrue(target.mkdirs());
		AtyMyBooKDetails details = details("8", "Leading Small Teams");
		details.btn_download_all.performClick();
		// On failure, the error toast shows, no bookmark is recorded and the download panel stays
		// visible.
		assertTrue(Screens.idleUntil(() -> "服務器錯誤，下載失敗！".equals(ShadowToast.getTextOfLatestToast()), 10));
		assertFalse(new BookmarkDbHelper(app).hasBookmark("8"));
		assertEquals(View.VISIBLE, details.ll_mybook_download.getVisibility());
		// delete() succeeds on the now-empty directory, which frees the path for the second
		// download.
		assertTrue(target.delete());

		details.btn_download_all.performClick();
		assertTrue(Screens.idleUntil(() -> target.isFile() && new BookmarkDbHelper(app).hasBookmark("8"), 10));
		// The file is removed behind the screen's back. Pressing read then shows the missing-file
		// toast, drops the bookmark and starts nothing.
		assertTrue(target.delete());
		details.findViewById(R.id.btn_book_readload_all).performClick();
		assertEquals("電子書不存在，請重新下載", ShadowToast.getTextOfLatestToast());
		assertFalse(new BookmarkDbHelper(app).hasBookmark("8"));
		assertNull(Screens.nextStarted(app, 1));
	}

	@Test
	public void aDownloadWhoseServerGoesAwaySaysSo() throws Exception {
		AtyMyBooKDetails details = details("8", "Leading Small Teams");
		PausedExecutorService background = new PausedExecutorService();
		// From here on, AsyncTask background work waits in this executor until runAll(). That lets
		// the test stop the server between the two download steps.
		ShadowPausedAsyncTask.overrideExecutor(background);
		details.btn_download_all.performClick();
		// The file's address comes in, then the server goes away before the file is fetched.
		background.runAll();
		server.stop();
		assertTrue(Screens.idleUntil(() -> "服務器錯誤，下載失敗！".equals(ShadowToast.getTextOfLatestToast()), 10));
		// A download cut off this way records no bookmark for the book.
		assertFalse(new BookmarkDbHelper(app).hasBookmark("8"));
	}

	@Test
	public void commentsListAndPostAtMost150Characters() throws Exception {
		final AtyMyBookComment comments = Robolectric.buildActivity(AtyMyBookComment.class,
				new Intent(app, AtyMyBookComment.class).putExtra("BOOKID", "1").putExtra("NFLAG", "1")).setup().get();
		final ListView list = comments.book_comment_listView;
		assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10));
		// getView with a null convertView builds a fresh row. Row 0 is the newest comment.
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("Nguyen Van An", ((TextView) newest.findViewById(R.id.info_part_1)).getText().toString());
		assertEquals("I read it in one evening.", ((TextView) newest.findViewById(R.id.info_part_2)).getText().toString());

		View post = comments.findViewById(R.id.tv_my_book_title_comment_submit);
		// Posting with an empty box gives the empty-input toast.
		post.performClick();
		assertEquals("請輸入評論內容", ShadowToast.getTextOfLatestToast());
		// new String(new char[151]) holds 151 NUL characters. Replacing them gives 151 letters
		// 'a', one over the 150 limit, which gets the length toast.
		comments.et_book_comment_detail.setText(new String(new char[151]).replace('\0', 'a'));
		post.performClick();
		assertEquals("評論內容不能大於150字", ShadowToast.getTextOfLatestToast());
		// Neither refused post sends a PC request.
		assertTrue(requests("PC").isEmpty());

		comments.et_book_comment_detail.setText("The ending made me smile.");
		post.performClick();
		// A valid post adds a third row and clears the input. Its row comes first and carries the
		// logged-in user's display name.
		assertTrue(Screens.idleUntil(() -> list.getAdapter().getCount() == 3, 10));
		assertEquals("", comments.et_book_comment_detail.getText().toString());
		newest = list.getAdapter().getView(0, null, list);
		assertEquals("陳志明", ((TextView) newest.findViewById(R.id.info_part_1)).getText().toString());
		assertEquals("The ending made me smile.", ((TextView) newest.findViewById(R.id.info_part_2)).getText().toString());
	}

	@Test
	public void magazineIssuesAreListedNewestFirstAndMarkedNewUntilOpened() throws Exception {
		// The same intent is used again below to reopen the list after an issue has been read.
		Intent intent = new Intent(app, AtyMyBookMagazineList.class).putExtra("BOOKID", "4").putExtra("BOOKNAME", "Monthly Review");
		final AtyMyBookMagazineList issues = Robolectric.buildActivity(AtyMyBookMagazineList.class, intent).setup().get();
		// The three issues of magazine 4 come newest first, so row 0 is May.
		assertTrue(Screens.idleUntil(() -> issues.list.size() == 3, 10));
		assertEquals("Monthly Review: May", issues.list.get(0).getTitle());
		View may = issues.adapter.getView(0, null, issues.book_magazine_listview);
		// Index 2 of getCompoundDrawables() is the right-hand drawable. Non-null means the issue
		// still has its new mark.
		assertNotNull(((TextView) may.findViewById(R.id.records_name_tv)).getCompoundDrawables()[2]);
		// Tapping May starts the details screen for issue id "7". Opening that screen with
		// details() is what clears the mark.
		may.performClick();
		Intent details = Screens.nextStarted(app, 1);
		assertEquals("7", details.getStringExtra("BOOKID"));
		details("7", "Monthly Review: May");

		// The reopened list shows May without its mark, while April, never opened, keeps it.
		final AtyMyBookMagazineList again = Robolectric.buildActivity(AtyMyBookMagazineList.class, intent).setup().get();
		assertTrue(Screens.idleUntil(() -> again.list.size() == 3, 10));
		may = again.adapter.getView(0, null, again.book_magazine_listview);
		assertNull(((TextView) may.findViewById(R.id.records_name_tv)).getCompoundDrawables()[2]);
		View april = again.adapter.getView(1, null, again.book_magazine_listview);
		assertNotNull(((TextView) april.findViewById(R.id.records_name_tv)).getCompoundDrawables()[2]);
	}

	@Test
	public void aPdfIsReadOnlineAsPagePictures() throws Exception {
		AtyMyBooKDetails details = details("2", "Quiet Harbour");
		details.btn_read_online.performClick();
		Intent intent = Screens.nextStarted(app, 1);
		// Reading online passes the pages as a list of three URLs in "URLS". The PDF screen is
		// then built from that same intent.
		assertEquals(3, intent.getStringArrayListExtra("URLS").size());
		AtyReadPDFOnline pdf = Robolectric.buildActivity(AtyReadPDFOnline.class, intent).setup().get();
		ViewPager pages = (ViewPager) pdf.findViewById(R.id.vp_pdf);
		// Laying out frames creates the pager's page views, so its children can be searched.
		Screens.frames(pdf);
		View page = null;
		// Finds the page whose number label reads "1/3" rather than assuming child 0 is that page.
		for (int i = 0; i < pages.getChildCount(); i++) {
			if ("1/3".equals(((TextView) pages.getChildAt(i).findViewById(R.id.pdf_image_num)).getText().toString())) {
				page = pages.getChildAt(i);
			}
		}
		final ImageView first = (ImageView) page.findViewById(R.id.pdf_image);
		assertTrue(Screens.idleUntil(() -> first.getDrawable() != null, 10));
		// The first downfile.ashx request asks for the book's file by its "filename" parameter.
		assertEquals("harbour.pdf", requests("downfile.ashx").get(0).params().get("filename"));
	}
}
