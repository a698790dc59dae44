/*
 * Builds the grid menu entries for each portal section as GridViewItem objects, each with an icon
 * resource, a title and, for entries that open a screen, an activity class. Every public list
 * getter clears the one shared list, refills it through its private builder and returns that same
 * list object. As a result, a list obtained earlier changes whenever another getter runs on the
 * same instance, so callers holding two menus need copies or separate instances. In the section
 * builders, the entries that set no activity class are exactly the ones marked selected. The two
 * entries that open SalaryPwdLoginActivity also carry the subtitle "FLAG" and an actionUrl value.
 */
package com.zentaria.iportal.api;

import com.zentaria.iportal.R;
import com.zentaria.iportal.activity.AtyAllFormTrack;
import com.zentaria.iportal.activity.AtyAttendance;
import com.zentaria.iportal.activity.AtyEntranceException;
import com.zentaria.iportal.activity.AtyEntranceGuard;
import com.zentaria.iportal.activity.AtyHappyTimeMain;
import com.zentaria.iportal.activity.AtyHitGoldenEgg;
import com.zentaria.iportal.activity.AtyIntegralSign;
import com.zentaria.iportal.activity.AtyLeaveRecords;
import com.zentaria.iportal.activity.AtyLimitedSpike;
import com.zentaria.iportal.activity.AtyLuckyTurntable;
import com.zentaria.iportal.activity.AtyMOFormCreate;
import com.zentaria.iportal.activity.AtyMyBookCity;
import com.zentaria.iportal.activity.AtyMyBookShelf;
import com.zentaria.iportal.activity.AtyMyEquities;
import com.zentaria.iportal.activity.AtyMyOrders;
import com.zentaria.iportal.activity.AtyNoticeDeliver;
import com.zentaria.iportal.activity.AtyOvertimeWorkingRecords;
import com.zentaria.iportal.activity.AtyPrizeRecords;
import com.zentaria.iportal.activity.AtyShowActivity;
import com.zentaria.iportal.activity.AtyVacateTrack;
import com.zentaria.iportal.activity.AtyVacateType;
import com.zentaria.iportal.activity.AtyViolateRecord;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.salary.SalaryPwdLoginActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuProvider {

	/**
	 * The single list reused by every builder. Getters hand out this object itself, not a copy.
	 */
	private List<GridViewItem> items = new ArrayList<GridViewItem>();
	/**
	 * Scratch reference reassigned for each entry. After a build it points at the last item added,
	 * and getAddItem also overwrites it.
	 */
	private GridViewItem current;
	
	/**
	 * Attendance section, eleven entries. The first six open activities, and the fourth goes
	 * through SalaryPwdLoginActivity.
	 */
	private void buildAttendanceMenu() {
		// Clearing first keeps another section's entries out of this menu. Without it, repeated
		// calls would append duplicates to the shared list, and every builder relies on the same
		// step.
		items.clear();
		current = new GridViewItem();
		current.setId(R.drawable.icon_brushcard);
		current.setTitle("刷卡考勤");
		current.setIntentClass(AtyAttendance.class);
		items.add(current);

		current = new GridViewItem();
		current.setId(R.drawable.icon_add_work_hours);
		current.setTitle("加班記錄");
		current.setIntentClass(AtyOvertimeWorkingRecords.class);
		items.add(current);
		
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_leave);
		current.setTitle("請假記錄");
		current.setIntentClass(AtyLeaveRecords.class);
		items.add(current);

		// Opens SalaryPwdLoginActivity rather than a query screen directly. The "FLAG" subtitle
		// and actionUrl "AtyPerformanceQuery" are stored on the item, the same pattern as the
		// form-sign entry in buildFormMenu.
		current = new GridViewItem();
		current.setId(R.drawable.icon_salary);
		current.setIntentClass(SalaryPwdLoginActivity.class);
		current.setSubtitle("FLAG");
		current.setActionUrl("AtyPerformanceQuery");
		current.setTitle("績效查詢");
		items.add(current);

		
		current = new GridViewItem();
		current.setId(R.drawable.icon_access_control);
		current.setIntentClass(AtyEntranceGuard.class);
		current.setTitle("門禁權限");
		items.add(current);

		current = new GridViewItem();
		current.setId(R.drawable.icon_exception);
		current.setIntentClass(AtyEntranceException.class);
		current.setTitle("過門異常");
		items.add(current);
		
		// This entry and the four after it set no intent class and are marked selected instead.
		current = new GridViewItem();
		current.setId(R.drawable.icon_subsidy);
		current.setTitle("津貼查詢");
		current.setSelected(true);
		items.add(current);
		
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_contact_charges_search);
		current.setTitle("交際費查詢");
		current.setSelected(true);
		items.add(current);
		
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_business_trip);
		current.setTitle("出差記錄");
		current.setSelected(true);
		items.add(current);
		
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_holiday);
		current.setTitle("休假記錄");
		current.setSelected(true);
		items.add(current);
		
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_credentials);
		current.setTitle("證照查詢");
		current.setSelected(true);
		items.add(current);
		
		
	}

	/**
	 * Form section, six entries. The first four open activities, and the last two are marked
	 * selected with no class.
	 */
	private void buildFormMenu() {
		items.clear();
		current = new GridViewItem();
		current.setId(R.drawable.icon_form_create);
		current.setTitle("表單創建");
		current.setIntentClass(AtyMOFormCreate.class);
		items.add(current);

		current = new GridViewItem();
		current.setId(R.drawable.icon_form_track);
		current.setTitle("表單追蹤");
		current.setIntentClass(AtyAllFormTrack.class);
		items.add(current);

		// Routed like the performance entry, through SalaryPwdLoginActivity with subtitle "FLAG",
		// but with actionUrl "AtyMOFormSign".
		current = new GridViewItem();
		current.setId(R.drawable.icon_form_sign);
		current.setTitle("表單簽核");
		current.setIntentClass(SalaryPwdLoginActivity.class);
		current.setSubtitle("FLAG");
		current.setActionUrl("AtyMOFormSign");
		items.add(current);
		
		// Unlike most entries, setIntentClass comes before setTitle here. The order of setter
		// calls makes no difference to the list.
		current = new GridViewItem();
		current.setId(R.drawable.icon_violation_confirm);
		current.setIntentClass(AtyViolateRecord.class);
		current.setTitle("違紀處理規定確認書");
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_warning_control);
		current.setTitle("報警監控");
		current.setSelected(true);
		items.add(current);
		
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_work_sw);
		current.setTitle("工作行程");
		current.setSelected(true);
		items.add(current);
		
	}
	
	/**
	 * Dashboard section, sixteen entries. None sets an intent class, and every one is marked
	 * selected.
	 */
	private void buildDashboardMenu() {
		items.clear();
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_employee_info);
		current.setTitle("員工信息");
		current.setSelected(true);
		items.add(current);

		current = new GridViewItem();
		current.setId(R.drawable.icon_communication_record);
		current.setTitle("通訊錄");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_attendance_ratio);
		current.setTitle("缺勤率");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_resign_ratio);
		current.setTitle("離職率");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_worker_complement);
		current.setTitle("關鍵工站人力");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_capacity_achieve);
		current.setTitle("產能達成");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_oob);
		current.setTitle("出貨戰情");
		current.setSelected(true);
		items.add(current);
		
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_rss);
		current.setTitle("設備監控");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_rse);
		current.setTitle("良率趨勢");
		current.setSelected(true);
		items.add(current);

		current = new GridViewItem();
		current.setId(R.drawable.icon_breakdown);
		current.setTitle("設備機故率");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_cost_cons);
		current.setTitle("成本消耗");
		current.setSelected(true);
		items.add(current);
	
		current = new GridViewItem();
		current.setId(R.drawable.icon_wip);
		current.setTitle("計件獎金");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_wip_distribute);
		current.setTitle("WIP分佈");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_wip_uncomplished);
		current.setTitle("未結工單");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_attrition_rate);
		current.setTitle("Attrition趨勢");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_kparts_atrition);
		current.setTitle("K-Parts料件Attrition");
		current.setSelected(true);
		items.add(current);
		
		
	}

	/**
	 * Activity section, six entries, each with its own activity class and none marked selected.
	 */
	private void buildActivityMenu() {

		items.clear();

		current = new GridViewItem();
		current.setId(R.drawable.icon_activity_checkin);
		current.setTitle("每日簽到");
		current.setIntentClass(AtyIntegralSign.class);
		items.add(current);

		current = new GridViewItem();
		current.setId(R.drawable.icon_activity_register);
		current.setTitle("活動報名");
		current.setIntentClass( AtyShowActivity.class);
		items.add(current);

		// Subtitle "ActivityID" is paired with an empty actionUrl, unlike the "FLAG" entries,
		// whose actionUrl is non-empty.
		current = new GridViewItem();
		current.setId(R.drawable.icon_limited_spike);
		current.setTitle("限量秒殺");
		current.setIntentClass(AtyLimitedSpike.class);
		current.setSubtitle("ActivityID");
		current.setActionUrl("");
		items.add(current);

		current = new GridViewItem();
		current.setId(R.drawable.icon_lucky_turntable);
		current.setTitle("轉盤抽獎");
		current.setIntentClass(AtyLuckyTurntable.class);
		items.add(current);

		current = new GridViewItem();
		current.setId(R.drawable.icon_hit_golden_egg);
		current.setTitle("砸金蛋");
		current.setIntentClass(AtyHitGoldenEgg.class);
		// The only call to setSelected in this builder, and it passes false.
		current.setSelected(false);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_prize_record);
		current.setTitle("中獎記錄");
		current.setIntentClass(AtyPrizeRecords.class);
		items.add(current);
	}

	/**
	 * Book section, two entries, both opening activities.
	 */
	private void buildBookMenu() {
		items.clear();
		current = new GridViewItem();
		current.setId(R.drawable.book_shelf);
		current.setTitle("我的書架");
		current.setIntentClass(AtyMyBookShelf.class);
		items.add(current);

		current = new GridViewItem();
		current.setId(R.drawable.book_store);
		current.setTitle("書城");
		current.setIntentClass(AtyMyBookCity.class);
		items.add(current);
	}
	
	/**
	 * Notice section with a single entry, so the returned list has size one.
	 */
	private void buildNoticeMenu() {
		items.clear();
		current = new GridViewItem();
		current.setId(R.drawable.notice_deliver);
		current.setTitle("公告速递");
		current.setIntentClass(AtyNoticeDeliver.class);
		items.add(current);
	}
	
	/**
	 * Happy-time section, also a single entry.
	 */
	private void buildHappyTimeMenu() {
		items.clear();
		current = new GridViewItem();
		current.setId(R.drawable.happy_time);
		current.setTitle("欢乐时光");
		current.setIntentClass(AtyHappyTimeMain.class);
		items.add(current);
	}
	
	/**
	 * Leave section, five entries. Only the first opens an activity, and the other four are marked
	 * selected.
	 */
	private void buildLeaveMenu() {
		items.clear();
		current = new GridViewItem();
		current.setId(R.drawable.icon_leave_apply);
		current.setTitle("請假申請");
		current.setIntentClass(AtyVacateType.class);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_return_apply);
		current.setTitle("返鄉申請");
		current.setSelected(true);
		items.add(current);
		

		current = new GridViewItem();
		current.setId(R.drawable.icon_overtime_apply);
		current.setTitle("加班預申請");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_attendance_confirm);
		current.setTitle("出勤確認");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_skip_apply);
		current.setTitle("銷假申請");
		current.setSelected(true);
		items.add(current);
	}
	/**
	 * Leave-form section, eight entries. The first opens AtyVacateTrack, and the other seven are
	 * marked selected with no class.
	 */
	private void buildLeaveFormMenu() {
		items.clear();
		current = new GridViewItem();
		current.setId(R.drawable.icon_leave_table);
		current.setTitle("請假單");
		current.setIntentClass(AtyVacateTrack.class);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_return_table);
		current.setTitle("返鄉單");
		current.setSelected(true);
		items.add(current);
		

		current = new GridViewItem();
		current.setId(R.drawable.icon_businesstrip_table);
		current.setTitle("出差單");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_overtime_apply_table);
		current.setTitle("加班預申請單");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_attendance_confirm_table);
		current.setTitle("出勤確認單");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_skip_apply_table);
		current.setTitle("銷假申請單");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_contact_charges_apply);
		current.setTitle("交際費申請單");
		current.setSelected(true);
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.icon_expense_charges_apply);
		current.setTitle("費用借支申請單");
		current.setSelected(true);
		items.add(current);
		
	}
	
	/**
	 * Personal section, two entries, both opening activities.
	 */
	private void buildMyMenu() {
		items.clear();
		current = new GridViewItem();
		current.setId(R.drawable.mine_equities);
		current.setIntentClass(AtyMyEquities.class);
		current.setTitle("我的權益");
		items.add(current);
		
		current = new GridViewItem();
		current.setId(R.drawable.mine_order);
		current.setTitle("我的訂單");
		current.setIntentClass(AtyMyOrders.class);
		items.add(current);
	}

	/**
	 * Rebuilds on every call, so edits to a list returned earlier are discarded, and that list now
	 * holds attendance entries.
	 */
	public List<GridViewItem> getAttendanceItems() {
		buildAttendanceMenu();
		return items;
	}

	/**
	 * Returns the six-entry form list in the same shared object.
	 */
	public List<GridViewItem> getFormItems() {
		buildFormMenu();
		return items;
	}

	/**
	 * Returns the sixteen dashboard entries. Calling any other getter afterward replaces them in
	 * place.
	 */
	public List<GridViewItem> getDashboardItems() {
		buildDashboardMenu();
		return items;
	}
	
	/**
	 * Returns the shared list holding one notice entry.
	 */
	public List<GridViewItem> getNoticeItems() {
		buildNoticeMenu();
		return items;
	}
	
	/**
	 * Returns the shared list holding one happy-time entry.
	 */
	public List<GridViewItem> getHappyTimeItems() {
		buildHappyTimeMenu();
		return items;
	}

	/**
	 * Returns the shared list holding two book entries.
	 */
	public List<GridViewItem> getBookItems() {
		buildBookMenu();
		return items;
	}
	
	/**
	 * Returns the shared list holding six activity entries.
	 */
	public List<GridViewItem> getActivityItems() {
		buildActivityMenu();
		return items;
	}
	
	/**
	 * Returns the shared list holding two personal entries.
	 */
	public List<GridViewItem> getMyItems() {
		buildMyMenu();
		return items;
	}
	
	/**
	 * Returns the shared list holding five leave entries.
	 */
	public List<GridViewItem> getLeaveItems() {
		buildLeaveMenu();
		return items;
	}
	
	/**
	 * Returns the shared list holding eight leave-form entries.
	 */
	public List<GridViewItem> getLeaveFormItems() {
		buildLeaveFormMenu();
		return items;
	}
	
	/**
	 * 添加item
	 */
	public GridViewItem getAddItem() {
		// Creates a fresh item on each call and never touches items, so it can be appended to any
		// returned list without being cleared away. It has no intent class and is not marked
		// selected.
		current = new GridViewItem();
		current.setId(R.drawable.icon_plus);
		current.setTitle("添加");
		return current;
	}

}
