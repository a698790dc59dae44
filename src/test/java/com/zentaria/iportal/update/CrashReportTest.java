/*
 * Checks the crash path. A worker thread throws, and the app must show the crash dialog and write
 * one crash-<digits>.txt file under .crashlog in the app's storage directory. Pressing the
 * positive button must send a report that the server records with EmpNo P1020301, the expected
 * Tel, the throwing file's name and the exception message. setUp marks external storage as mounted
 * and logs P1020301 in before each test.
 */
package com.zentaria.iportal.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Environment;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.standin.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** The crash report: an uncaught exception is saved and, on Report, sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void anUncaughtExceptionIsSavedAndReportedToTheServer() throws Exception {
		// Throwing on a separate thread sends the exception to the uncaught-exception handler
		// without failing the test thread. join() returns only after that handler has run on the
		// worker.
		Thread worker = new Thread(() -> {
			throw new IllegalStateException("the form list has no rows");
		});
		worker.start();
		worker.join();

		assertTrue(Screens.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.tip_app_crash_message), shadowOf(dialog).getMessage().toString());
		File[] logs = new File(AppConstants.getStorageDir() + "/IportalPZ/.crashlog/").listFiles();
		assertEquals(1, logs.length);
		// The name must be "crash-", then digits, then ".txt"; the digits themselves are not
		// checked.
		assertTrue(logs[0].getName().matches("crash-\\d+\\.txt"));

		// The positive button sends the report in the background, so the server's list and the
		// toast are polled rather than read at once.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		assertTrue(Screens.idleUntil(() -> !server.data().appExceptions().isEmpty(), 10));
		Map<String, String> report = server.data().appExceptions().get(0);
		assertEquals("P1020301", report.get("EmpNo"));
		assertEquals("09123450601", report.get("Tel"));
		// FileName is the source file whose lambda threw. The Exception text must begin with the
		// message followed by a newline.
		assertEquals("CrashReportTest.java", report.get("FileName"));
		assertTrue(report.get("Exception").startsWith("the form list has no rows\n"));
		assertTrue(Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10));
		assertEquals("提交成功, 谢谢您，我们将很快改善^O^", ShadowToast.getTextOfLatestToast());
	}
}
