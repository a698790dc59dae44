/*
 * Walks the leave application flow under Robolectric against a PortalServer started for each test,
 * with employee P1020301 logged in and phone-state permission granted. The type screen picks the
 * leave type from list dialogs, the submit form gets its dates and hours from wheel dialogs turned
 * by Hr.turn, and the agent dialog looks up an agent's name by employee number. Submitting opens
 * SalaryPwdLoginActivity; the test hands that screen's result code back to the form, then reads
 * the filed leave from server.hr(). Other tests cover the type screen before the offline tables
 * are synced, and the form's checks of each field in turn.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.salary.SalaryPwdLoginActivity;
import com.zentaria.iportal.standin.HrData;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.lib.widget.whellview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Apply for leave: the leave type, the form with its times and agents, the sign password. */
@RunWith(RobolectricTestRunner.class)
public class LeaveApplyTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		// Granted before any screen is built, so a screen that checks this permission finds it
		// held.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Accounts.logIn(server, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Picks the row of the list dialog showing now. */
	private static void pick(int row) {
		// Acts on whichever dialog is shown latest, so it must run right after the tap that opened
		// the list.
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
		shadowOf(list).performItemClick(row);
	}

	/** The first Wednesday of this month: a working day the wheels reach within the month. */
	private static LocalDate wednesday() {
		// Steps forward from day 1, so the result always falls on days 1 to 7. A month starting on
		// a Friday gives day 6.
		LocalDate day = LocalDate.now().withDayOfMonth(1);
		while (day.getDayOfWeek() != DayOfWeek.WEDNESDAY) {
			day = day.plusDays(1);
		}
		return day;
	}

	/** Taps the date field and turns the day wheel of the date dialog to the day. */
	private static void pickDate(AtyVacateSubmit form, int field, LocalDate day) {
		form.findViewById(field).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The day wheel counts from zero, so day 6 is index 5.
		Hr.turn((WheelView) dialog.findViewById(R.id.wheel_date_day), day.getDayOfMonth() - 1);
		dialog.findViewById(R.id.btn_confirm).performClick();
	}

	/** Taps the time field and turns the hour wheel of the time dialog to the hour. */
	private static void pickTime(AtyVacateSubmit form, int field, int hour) {
		form.findViewById(field).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The hour wheel's index is the hour itself: 9 shows as 09:00, as the form checks later.
		Hr.turn((WheelView) dialog.findViewById(R.id.hour), hour);
		dialog.findViewById(R.id.set).performClick();
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aLeaveOfASubTypeWithAnAgentIsFiledAfterTheSignPassword() throws Exception {
		// The sync must run first. Without it the type lists are empty, as
		// theTypeScreenOpensBeforeTheOfflineTablesAreSynced shows.
		Hr.syncOfflineTables(app);
		AtyVacateType type = Robolectric.buildActivity(AtyVacateType.class, new Intent(app, AtyVacateType.class))
				.setup().get();
		assertEquals("年假", text(type, R.id.vacate_btn_list1));
		assertEquals("按年資計算的帶薪休假", text(type, R.id.vacate_textView_explain));
		type.findViewById(R.id.vacate_btn_list1).performClick();
		// Row 2 of the type list selects sick leave, which gives a second list of sub-types; row 1
		// of that list is then picked.
		pick(2);
		assertEquals("病假", text(type, R.id.vacate_btn_list1));
		assertEquals("普通病假", text(type, R.id.vacate_btn_list2));
		type.findViewById(R.id.vacate_btn_list2).performClick();
		pick(1);
		assertEquals("住院病假", text(type, R.id.vacate_btn_list2));
		type.findViewById(R.id.vacate_btn_down).performClick();

		Intent next = Screens.nextStarted(app, 10);
		assertEquals(AtyVacateSubmit.class.getName(), next.getComponent().getClassName());
		ActivityController<AtyVacateSubmit> controller = Robolectric.buildActivity(AtyVacateSubmit.class, next).setup();
		AtyVacateSubmit form = controller.get();
		assertEquals("陳志明", text(form, R.id.vacate_submit_name));
		LocalDate day = wednesday();
		pickDate(form, R.id.vacate_form_textView1, day);
		// From 09:00 to 12:00 on the same day gives 12 − 9 = 3 hours. That field is filled
		// asynchronously, hence the wait below.
		pickTime(form, R.id.vacate_form_textView2, 9);
		pickDate(form, R.id.vacate_form_textView3, day);
		pickTime(form, R.id.vacate_form_textView4, 12);
		String date = day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
		assertEquals(date, text(form, R.id.vacate_form_textView1));
		assertEquals("09:00", text(form, R.id.vacate_form_textView2));
		assertTrue(Screens.idleUntil(() -> "3".equals(text(form, R.id.vacate_form_textView5)), 10));
		assertEquals("A01", text(form, R.id.vacate_form_textView7));

		form.findViewById(R.id.vacate_form_add_ly).performClick();
		Dialog agent = ShadowDialog.getLatestDialog();
		EditText agentNo = (EditText) agent.findViewById(R.id.agent_no);
		// Focus is placed on agent_no, then moved off it after typing. The name lookup fills
		// agent_name asynchronously, so the test waits for it.
		agentNo.requestFocus();
		agentNo.setText("P1020302");
		agent.findViewById(R.id.work_item).requestFocus();
		assertTrue(Screens.idleUntil(() -> "王雅婷".equals(((TextView) agent.findViewById(R.id.agent_name)).getText().toString()),
				10));
		((EditText) agent.findViewById(R.id.work_item)).setText("值班");
		agent.findViewById(R.id.confirm_button).performClick();
		ListView agents = (ListView) form.findViewById(R.id.vacate_from_listview);
		// Confirming a looked-up agent with a work item adds exactly one row to the form's agent
		// list.
		assertEquals(1, agents.getAdapter().getCount());

		((EditText) form.findViewById(R.id.vacate_edittext_reason)).setText("住院檢查");
		form.findViewById(R.id.vacate_submit_btn).performClick();
		Intent gateIntent = Screens.nextStarted(app, 10);
		assertEquals(SalaryPwdLoginActivity.class.getName(), gateIntent.getComponent().getClassName());
		// The gate is built as a separate activity, so its result is handed to the form by
		// receiveResult, using the gate's own result code.
		SalaryPwdLoginActivity gate = Robolectric.buildActivity(SalaryPwdLoginActivity.class, gateIntent).setup().get();
		((EditText) gate.findViewById(R.id.salary_pwdlogin_pwd_et)).setText("ok2468");
		gate.findViewById(R.id.salary_pwdlogin_submit_bt).performClick();
		assertTrue(Screens.idleUntil(gate::isFinishing, 10));
		shadowOf(form).receiveResult(gateIntent, shadowOf(gate).getResultCode(), null);

		assertTrue(Screens.idleUntil(() -> app.getString(R.string.agent_submit_sucess).equals(text(form, R.id.vacate_hint)),
				10));
		List<HrData.Leave> leaves = server.hr().leaves("P1020301");
		// The employee's last leave is taken as the one just filed. Its deputies may appear later
		// than the leave itself, hence the wait.
		HrData.Leave filed = leaves.get(leaves.size() - 1);
		assertTrue(Screens.idleUntil(() -> !filed.deputies().isEmpty(), 10));
		assertEquals("簽核中", filed.status());
		assertEquals("住院檢查", filed.reason());
		assertEquals("P1020302", filed.deputies().get(0)[0]);
		assertEquals("王雅婷", filed.deputies().get(0)[1]);
		// After a successful filing the form clears its start date and empties the agent list.
		assertTrue(text(form, R.id.vacate_form_textView1).isEmpty());
		assertEquals(0, agents.getAdapter().getCount());
	}

	@Test
	public void theTypeScreenOpensBeforeTheOfflineTablesAreSynced() throws Exception {
		AtyVacateType type = Robolectric.buildActivity(AtyVacateType.class, new Intent(app, AtyVacateType.class))
				.setup().get();
		assertFalse(type.isFinishing());
		// Without the sync the screen still opens, but with no leave type shown.
		assertEquals("", text(type, R.id.vacate_btn_list1));
	}

	/** Taps submit and returns the toast it shows. */
	private static String submitToast(AtyVacateSubmit form) {
		form.findViewById(R.id.vacate_submit_btn).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void theFormAsksForEachFieldInTurnAndForAValidAgent() throws Exception {
		// Passing "type" directly, with bigType "02" and an empty smlType, opens the form without
		// the type screen.
		Bundle types = new Bundle();
		types.putString("bigType", "02");
		types.putString("smlType", "");
		AtyVacateSubmit form = Robolectric.buildActivity(AtyVacateSubmit.class,
				new Intent(app, AtyVacateSubmit.class).putExtra("type", types)).setup().get();
		LocalDate day = wednesday();
		// Each submit names the first empty field, in order: start date, start time, end date, end
		// time, and then the reason.
		assertEquals("開始日期不能為空!", submitToast(form));
		pickDate(form, R.id.vacate_form_textView1, day);
		assertEquals("開始時間不能為空!", submitToast(form));
		pickTime(form, R.id.vacate_form_textView2, 14);
		assertEquals("結束日期不能為空!", submitToast(form));
		pickDate(form, R.id.vacate_form_textView3, day);
		assertEquals("結束時間不能為空!", submitToast(form));
		pickTime(form, R.id.vacate_form_textView4, 10);
		// An end at 10:00 before a start at 14:00 on the same day shows this hint and leaves the
		// hours field empty.
		assertTrue(Screens.idleUntil(() -> "結束時間必須晚於開始時間。".equals(text(form, R.id.vacate_hint)), 10));
		assertEquals("", text(form, R.id.vacate_form_textView5));
		assertEquals("請假原因不能為空!", submitToast(form));
		// None of the failed submits started the password gate.
		assertNull(shadowOf(app).getNextStartedActivity());

		form.findViewById(R.id.vacate_form_add_ly).performClick();
		Dialog agent = ShadowDialog.getLatestDialog();
		// Confirming with no employee number only shows a toast.
		agent.findViewById(R.id.confirm_button).performClick();
		assertEquals("請填寫代理人工號", ShadowToast.getTextOfLatestToast());
		EditText agentNo = (EditText) agent.findViewById(R.id.agent_no);
		agentNo.requestFocus();
		agentNo.setText("P9999999");
		agent.findViewById(R.id.work_item).requestFocus();
		assertTrue(Screens.idleUntil(() -> "代理人工號輸入有誤，請重新輸入".equals(ShadowToast.getTextOfLatestToast()), 10));
		// An unknown employee number is cleared from the field after the lookup's toast.
		assertEquals("", agentNo.getText().toString());
		agentNo.setText("P1020303");
		agent.findViewById(R.id.confirm_button).performClick();
		assertEquals("請填寫工作事項", ShadowToast.getTextOfLatestToast());
		// A known number without a work item keeps the dialog open, and the form's agent list
		// still has no adapter.
		assertTrue(agent.isShowing());
		assertNull(((ListView) form.findViewById(R.id.vacate_from_listview)).getAdapter());
	}
}
