/*
 * Checks the overtime and card-attendance screens, with setUp starting a PortalServer and logging
 * in as P1020301. Both screens move a day at a time with back and forward buttons, refuse to move
 * past today, and jump to any day through a dialog of year, month and day wheels that pick turns
 * with Hr.turn. Results are read from text views in the decor view, from the first item map of the
 * overtime list, and from the card rows added to a LinearLayout. The G1 total the test expects
 * depends on today's date, because only days in the current month add to it.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.lib.widget.whellview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** Overtime and card attendance of the last days, by day: stepped or picked on the wheels. */
@RunWith(RobolectricTestRunner.class)
public class OvertimeAttendanceTest {

	/**
	 * This is the label format both screens show, for example 2024/05/06.
	 */
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Turns the wheels of the date dialog showing now to the day and confirms. */
	private static void pick(LocalDate day) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Wheel indexes are offsets: the year counts from 1900, and the month and day count from
		// 0. So 2024-05-06 turns the wheels to 124, 4 and 5.
		Hr.turn((WheelView) dialog.findViewById(R.id.wheel_date_year), day.getYear() - 1900);
		Hr.turn((WheelView) dialog.findViewById(R.id.wheel_date_month), day.getMonthValue() - 1);
		Hr.turn((WheelView) dialog.findViewById(R.id.wheel_date_day), day.getDayOfMonth() - 1);
		dialog.findViewById(R.id.btn_confirm).performClick();
	}

	@SuppressWarnings("unchecked")
	private static String row(View screen, String key) {
		ListView list = (ListView) screen.findViewById(R.id.lv_overtime_working_records_query);
		// Only the first item is read. Items are maps keyed by column names such as OT_HOURS and
		// OT_TYPE.
		return (String) ((Map<String, Object>) list.getAdapter().getItem(0)).get(key);
	}

	@Test
	public void theOvertimeOfADayShowsUnderTheWatermarkOfTheViewer() throws Exception {
		AtyOvertimeWorkingRecords overtime = Robolectric.buildActivity(AtyOvertimeWorkingRecords.class,
				new Intent(app, AtyOvertimeWorkingRecords.class)).setup().get();
		View screen = overtime.getWindow().getDecorView();
		// The overtime window must carry FLAG_SECURE, which keeps its content out of screenshots
		// and the recent-apps preview.
		assertTrue((overtime.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
		assertEquals("P1020301 陳志明", text(screen, R.id.tv_overtime_watermark_red));
		// Today has no overtime, so the empty-state text shows.
		assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.tv_overtime_working_show_nomessage).getVisibility() == View.VISIBLE,
				10));
		assertEquals(app.getString(R.string.overtime_working_records_query_no_message),
				text(screen, R.id.tv_overtime_working_show_nomessage));
		LocalDate today = LocalDate.now();
		// The expected total is 3 hours from yesterday plus 1 hour from three days ago, each
		// counted only when that day falls in the current month. On the 2nd of a month, yesterday
		// counts and three days ago does not, giving 3H. On the 1st, neither counts, giving 0H.
		int g1 = (YearMonth.from(today.minusDays(1)).equals(YearMonth.from(today)) ? 3 : 0)
				+ (YearMonth.from(today.minusDays(3)).equals(YearMonth.from(today)) ? 1 : 0);
		assertEquals(g1 + "H", text(screen, R.id.tv_overtime_working_show_g1_person));

		// Moving forward from today only raises the prompt_12 toast. A step back then shows
		// yesterday's 3-hour G1 record.
		overtime.findViewById(R.id.bt_next_day).performClick();
		assertEquals(app.getString(R.string.prompt_12), ShadowToast.getTextOfLatestToast());
		overtime.findViewById(R.id.bt_up_day).performClick();
		assertEquals(today.minusDays(1).format(DAY), text(screen, R.id.tv_overtime_working_show_date));
		assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.lv_overtime_working_records_query).getVisibility() == View.VISIBLE,
				10));
		assertEquals("3H", row(screen, "OT_HOURS"));
		assertEquals("(G1)", row(screen, "OT_TYPE"));
		assertEquals("是", row(screen, "SALARY_FLAG"));

		// Tapping the date opens the wheel dialog, and pick moves it to three days back, which
		// holds a 1-hour record.
		overtime.findViewById(R.id.tv_overtime_working_show_date).performClick();
		pick(today.minusDays(3));
		assertEquals(today.minusDays(3).format(DAY), text(screen, R.id.tv_overtime_working_show_date));
		assertTrue(Screens.idleUntil(() -> "1H".equals(row(screen, "OT_HOURS")), 10));
		assertEquals("否", row(screen, "SALARY_FLAG"));
		assertEquals("會議", row(screen, "OT_REASON"));
	}

	@Test
	public void theCardRecordsOfADayShowWithItsResult() throws Exception {
		AtyAttendance attendance = Robolectric.buildActivity(AtyAttendance.class, new Intent(app, AtyAttendance.class))
				.setup().get();
		View screen = attendance.getWindow().getDecorView();
		LinearLayout cards = (LinearLayout) attendance.findViewById(R.id.ly_listView);
		// Today has exactly one card record, with a normal result.
		assertTrue(Screens.idleUntil(() -> cards.getChildCount() == 1, 10));
		assertEquals("正常", text(screen, R.id.attendance_result));
		assertEquals("07:52:10", text(cards.getChildAt(0), R.id.main_list_tx1));
		assertEquals("一廠大門", text(cards.getChildAt(0), R.id.main_list_tx2));

		// Stepping past today is refused with a toast. One step back shows two cards, and a second
		// step shows a late result in red with 7.5 hours.
		attendance.findViewById(R.id.attendance_btn_right).performClick();
		assertEquals("您還查看不到以後的資訊！", ShadowToast.getTextOfLatestToast());
		attendance.findViewById(R.id.attendance_btn_left).performClick();
		assertTrue(Screens.idleUntil(() -> cards.getChildCount() == 2, 10));
		attendance.findViewById(R.id.attendance_btn_left).performClick();
		assertTrue(Screens.idleUntil(() -> "遲到".equals(text(screen, R.id.attendance_result)), 10));
		assertEquals(LocalDate.now().minusDays(2).format(DAY), text(screen, R.id.attendance_now_time));
		assertEquals(app.getColor(android.R.color.holo_red_light),
				((TextView) attendance.findViewById(R.id.attendance_result)).getCurrentTextColor());
		assertEquals("7.5", text(screen, R.id.attendance_time));

		attendance.findViewById(R.id.attendance_now_time).performClick();
		// Four days back has no record. The toast names that date, the card rows are cleared and
		// the result text is emptied.
		LocalDate day = LocalDate.now().minusDays(4);
		pick(day);
		assertTrue(Screens.idleUntil(() -> ("查無" + day.format(DAY) + "的出勤記錄。").equals(ShadowToast.getTextOfLatestToast()),
				10));
		assertEquals(0, cards.getChildCount());
		assertEquals("", text(screen, R.id.attendance_result));
	}
}
