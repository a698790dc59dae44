/*
 * Checks two screens reached after login as P1020301, with READ_PHONE_STATE granted in setUp.
 * AtyPerformanceQuery lists the TagResult the sign-password gate put in its intent, and
 * AtyAllowanceInfo moves its month label by buttons and by wheels. Both tests compare the server's
 * request count before and after, so neither screen may fetch anything for what is checked.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.salary.SalaryPwdLoginActivity;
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

/** The performance results the sign password opens, and the allowance month. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceAllowanceTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theResultsPassedByTheSignPasswordAreListed() throws Exception {
		Intent gateIntent = new Intent(app, SalaryPwdLoginActivity.class).putExtra("FLAG", "AtyPerformanceQuery");
		SalaryPwdLoginActivity gate = Robolectric.buildActivity(SalaryPwdLoginActivity.class, gateIntent).setup().get();
		((EditText) gate.findViewById(R.id.salary_pwdlogin_pwd_et)).setText("ok2468");
		gate.findViewById(R.id.salary_pwdlogin_submit_bt).performClick();
		Intent results = Screens.nextStarted(app, 10);
		// The count is taken after the gate's own fetch, so an equal count at the end shows the
		// results screen made no request of its own.
		int requests = server.requests().size();

		AtyPerformanceQuery query = Robolectric.buildActivity(AtyPerformanceQuery.class, results).setup().get();
		ListView list = (ListView) query.findViewById(R.id.lv_performance_query);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(2, list.getAdapter().getCount());
		// Items are maps. The second one is 2023, second half, graded B+.
		Map<String, Object> second = (Map<String, Object>) list.getAdapter().getItem(1);
		assertEquals("2023", second.get("year"));
		assertEquals("下半年", second.get("year_period"));
		assertEquals("B+", second.get("assess_level"));
		assertEquals(requests, server.requests().size());
	}

	@Test
	public void theAllowanceMonthMovesByStepsAndByTheWheels() throws Exception {
		int requests = server.requests().size();
		AtyAllowanceInfo allowance = Robolectric.buildActivity(AtyAllowanceInfo.class, new Intent(app, AtyAllowanceInfo.class))
				.setup().get();
		TextView month = (TextView) allowance.findViewById(R.id.tv_show_date);
		DateTimeFormatter label = DateTimeFormatter.ofPattern("yyyyMM");
		// The label is yyyyMM and starts at this month. One step back and two forward end one
		// month ahead, for example 202405 → 202404 → 202406.
		assertEquals(YearMonth.now().format(label), month.getText().toString());
		allowance.findViewById(R.id.bt_up_day_allowance).performClick();
		assertEquals(YearMonth.now().minusMonths(1).format(label), month.getText().toString());
		allowance.findViewById(R.id.bt_next_day_allowance).performClick();
		allowance.findViewById(R.id.bt_next_day_allowance).performClick();
		assertEquals(YearMonth.now().plusMonths(1).format(label), month.getText().toString());

		month.performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// Year index 123 is 2023 (counted from 1900), and month index 10 is November (counted from
		// 0), giving 202311.
		Hr.turn((WheelView) picker.findViewById(R.id.wheel_date_year), 2023 - 1900);
		Hr.turn((WheelView) picker.findViewById(R.id.wheel_date_month), 10);
		picker.findViewById(R.id.btn_confirm).performClick();
		assertEquals("202311", month.getText().toString());
		assertEquals(requests, server.requests().size());
	}
}
