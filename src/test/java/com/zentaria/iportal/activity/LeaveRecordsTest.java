/*
 * Opens AtyLeaveRecords under Robolectric against a PortalServer started for each test, and reads
 * its balances, the month shown, and its list rows, whose items are maps keyed by names such as
 * Leave_Type. One test logs in an employee with no leave data and expects zeros. The other uses
 * P1020301, picks May 2024 on the year and month wheels, then steps back one month.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** Leave records: the balances and a month's leave, the month picked on the wheels or stepped. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRecordsTest {

	private PortalServer server;
	private Application app;
	private AtyLeaveRecords records;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		// The default login; the first test logs in again as another employee before building the
		// screen.
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private String text(int id) {
		return ((TextView) records.findViewById(id)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	private String row(int position, String key) {
		ListView list = (ListView) records.findViewById(R.id.lv_leave_records_query);
		// Each adapter item is a map from column name to value; the unchecked cast relies on that
		// shape.
		return (String) ((Map<String, Object>) list.getAdapter().getItem(position)).get(key);
	}

	@Test
	public void anEmployeeWithoutLeaveDataSeesNoLeaveAndNoBalances() throws Exception {
		// This second login replaces the one from setUp, so the screen loads for an employee with
		// no leave.
		Accounts.logIn(server, "P1020304");
		records = Robolectric.buildActivity(AtyLeaveRecords.class, new Intent(app, AtyLeaveRecords.class)).setup().get();
		assertTrue(Screens.idleUntil(() -> records.findViewById(R.id.tv_leave_show_nomessage).getVisibility() == View.VISIBLE,
				10));
		assertEquals(app.getString(R.string.msg_leave_load_nothing), text(R.id.tv_leave_show_nomessage));
		assertEquals("0", text(R.id.tv_leave_restallday));
		assertEquals("0", text(R.id.tv_leave_restremainday));
	}

	@Test
	public void aMonthPickedOnTheWheelsShowsItsLeaveAndTheBalances() throws Exception {
		records = Robolectric.buildActivity(AtyLeaveRecords.class, new Intent(app, AtyLeaveRecords.class)).setup().get();
		// The screen opens on the current month, shown as yyyyMM.
		assertEquals(YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM")), text(R.id.tv_show_date));
		assertTrue(Screens.idleUntil(() -> records.findViewById(R.id.tv_leave_show_nomessage).getVisibility() == View.VISIBLE,
				10));
		assertEquals(app.getString(R.string.msg_leave_load_nothing), text(R.id.tv_leave_show_nomessage));
		assertEquals("14", text(R.id.tv_leave_restallday));
		assertEquals("2", text(R.id.tv_leave_restleaveday));
		assertEquals("12", text(R.id.tv_leave_restremainday));

		records.findViewById(R.id.tv_show_date).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// The month picker hides the day wheel, leaving only year and month.
		assertEquals(View.GONE, picker.findViewById(R.id.wheel_date_day).getVisibility());
		// The year wheel's index is the year minus 1900, so 2024 is index 124. The month wheel
		// counts from zero, so index 4 is May, which gives 202405.
		Hr.turn((WheelView) picker.findViewById(R.id.wheel_date_year), 2024 - 1900);
		Hr.turn((WheelView) picker.findViewById(R.id.wheel_date_month), 4);
		picker.findViewById(R.id.btn_confirm).performClick();
		assertEquals("202405", text(R.id.tv_show_date));
		assertTrue(Screens.idleUntil(() -> records.findViewById(R.id.lv_leave_records_query).getVisibility() == View.VISIBLE,
				10));
		assertEquals(2, ((ListView) records.findViewById(R.id.lv_leave_records_query)).getAdapter().getCount());
		assertEquals("病假", row(0, "Leave_Type"));
		assertEquals("事假", row(1, "Leave_Type"));
		assertEquals("簽核中", row(1, "Form_Status"));
		// These values change once the picked month's leave has loaded; the remaining balance
		// drops from 12 to 10.
		assertEquals("8", text(R.id.tv_leave_value1));
		assertEquals("4", text(R.id.tv_leave_sickyhours));
		assertEquals("10", text(R.id.tv_leave_restremainday));

		// The up button steps back one month and reloads. The wait on the first row's type is
		// needed because the list refreshes asynchronously.
		records.findViewById(R.id.bt_up_day_leaverecords).performClick();
		assertEquals("202404", text(R.id.tv_show_date));
		assertTrue(Screens.idleUntil(() -> "年假".equals(row(0, "Leave_Type")), 10));
		assertEquals("16", row(0, "Leave_Hours"));
		assertEquals("16", text(R.id.tv_leave_restyhours));
	}
}
