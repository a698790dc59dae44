/*
 * Main screen of the app. Four bottom tabs switch between fragments by showing one and hiding the
 * other three, and a side ResideMenu holds five entries filled by initResideMenuData plus an About
 * entry and a user info header. onCreate measures the screen, builds the views, starts menu
 * loading and the update check, and picks the starting tab. It also registers itself as the app's
 * current activity, resets the push service and registers a broadcast receiver. Network and
 * message events are forwarded to a static listener list. The first onStart runs the service-terms
 * check and every later onStart runs the sign dialog check.
 */
package com.zentaria.iportal.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.UnreadStore;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.MessageListener;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.ResideMenuUserInfo;
import com.zentaria.iportal.service.OnlineService;
import com.zentaria.iportal.update.UpdateChecker;
import com.zentaria.iportal.view.RewardDialog;
import com.zentaria.lib.residemenu.ResideMenu;
import com.zentaria.lib.residemenu.ResideMenuInfo;
import com.zentaria.lib.residemenu.ResideMenuItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AtyMain extends AtyBaseLock implements View.OnClickListener {
	private Fragment frgHome;
	private Fragment frgCustomerService;
	private Fragment frgNotification;
	private Fragment frgAllFunctiongs;

	private LinearLayout ly_home;
	private LinearLayout ly_service;
	private LinearLayout ly_notifi;
	private LinearLayout ly_functions;

	private ImageView img_home;
	private ImageView img_service;
	ImageView img_notifi;
	private ImageView img_functions;

	private TextView tv_home;
	private TextView tv_service;
	TextView tv_notifi;
	private TextView tv_functions;

	private Button btn_setting;
	private TextView title;
	private View atymain_network_tv;
	private int width = 0;
	private int height = 0;
	/**
	 * Back presses go to the double-press exit check only while this is true.
	 */
	boolean is_closed = true;
	RewardDialog check = null;
	/**
	 * Held so the receiver is unregistered exactly once, either on the exit path of onKeyDown or
	 * in onDestroy; both set it to null afterwards.
	 */
	private NotifiRefreshReceiver receiver = null;
	private StartupCheckTask isAgreeServcieTerms = null;
	/**
	 * Holds "1" until the first onStart has started the service-terms check, then "2" so later
	 * starts run check() instead.
	 */
	private String flag = "1";
	Handler handler = new ResideMenuHandler(this);

	/**
	 * Request code for the system settings screen, which onActivityResult matches on; it is also
	 * passed to RewardDialog.
	 */
	private static final int Action_SETTING_RESULT = 0;
	/**
	 * Static, so listeners added anywhere in the process receive the events this activity
	 * forwards; onmygc clears it for all of them.
	 */
	public static List<MessageListener> iMessageReceiveCallbacks = new ArrayList<MessageListener>();
	/**
	 * Time of the last back press that showed the exit toast; it is 0 until then.
	 */
	private long mExitTime;

	/**
	 * Requires a logged-in user, a network connection and a sign-dialog flag that is still false.
	 * With no saved sign time it starts LevelPicTask. Otherwise it opens RewardDialog only if a
	 * day has passed and a sign URL is stored.
	 */
	final void check() {
		if (getUserInfo() == null) {
			return;
		}
		AppLog.debug("DDPush", "AtyMain - net:" + getNetworkstate() + " sing : "
				+ SettingsStore.isSignDialogShown(this) + " singTime: "
				+ SettingsStore.getSignTime(this));
		if (getNetworkstate() && !SettingsStore.isSignDialogShown(this)) {
			if (TextUtils.isEmpty(SettingsStore.getSignTime(this))) {
				new LevelPicTask(this).execute("");
			} else {

				AppLog.debug("DDPush", new DateUtil().isOneDayPassed(
						System.currentTimeMillis(),
						SettingsStore.getSignTime(this)) + "");
				// show the dialog again once a day has passed since the saved sign time
				if (new DateUtil().isOneDayPassed(System.currentTimeMillis(),
						SettingsStore.getSignTime(this))
						&& !(TextUtils.isEmpty(SettingsStore
								.getSignUrl(this)))) {
					check = new RewardDialog(this, Action_SETTING_RESULT);
					check.show();
				}

			} 
		}
	}
	/**
	 * The employee number is AES-encrypted, then URL-encoded so it fits into the formatted URL
	 * passed to StartupCheckTask. Any exception, for example from encryption, is printed and no
	 * task starts.
	 */
	private void checkServiceTerms(){
		try{
			String encryptEmpNo = URLEncoder.encode(AesUtil.encrypt(app.getEmpNo()));
			String url = String.format(ServiceUrls.gmpiUrl,encryptEmpNo);
			isAgreeServcieTerms = new StartupCheckTask(AtyMain.this);
			isAgreeServcieTerms.execute(url);
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * VerifyTask runs only when the store reports no server connection, but the RESET command goes
	 * to OnlineService on every call.
	 */
	private void connectPush(){
		if (!SettingsStore.isConnectServer(this)) {
			VerifyTask verifyTask = new VerifyTask(this);
			verifyTask.execute("");
		}

		Intent service = new Intent(this, OnlineService.class);
		service.putExtra("CMD", "RESET");
		startService(service);
	}
	/**
	 * Nothing starts without user info. The menu data is loaded on executorService with the
	 * current network state and user ID, and UpdateChecker is then constructed.
	 */
	private void initData() {
		if (getUserInfo() == null) { 	
			return;
		}
		executorService.submit(new LoadMenuRunnable(this, this, true,
				getNetworkstate(), getSysUserID()));

		new UpdateChecker(this);
	}

	/**
	 * Maps list positions 0 to 4 onto the five menu items in a fixed order. Entries past index 4
	 * are ignored, and items with no entry keep their previous content. Each click listener gets
	 * that entry's getPro1 value. getUserInfo must be non-null here.
	 */
	final void initResideMenuData(List<ResideMenuUserInfo> menuInfoList) {
		resideMenuInfo.setInfo(getSysUserID(), getUserInfo().getEmpName());
		for (int i = 0; i < menuInfoList.size(); i++) {
			ResideMenuUserInfo menuInfo = menuInfoList.get(i);
			switch (i) {
			case 0:
				itemWorkSort.setContent(menuInfo);
				itemWorkSort.setOnClickListener(new MenuGuideClickListener(AtyMain.this,menuInfo.getPro1()));

				break;

			case 1:

				itemWorkAttendance.setContent(menuInfo);
				itemWorkAttendance.setOnClickListener(new MenuGuideClickListener(AtyMain.this,menuInfo.getPro1()));

				break;

			case 2:

				itemCompensatory.setContent(menuInfo);
				itemCompensatory.setOnClickListener(new MenuGuideClickListener(AtyMain.this,menuInfo.getPro1()));

				break;

			case 3:

				itemLiuShou.setContent(menuInfo);
				itemLiuShou.setOnClickListener(new MenuGuideClickListener(AtyMain.this,menuInfo.getPro1()));

				break;

			case 4:

				itemSpecialHoliday.setContent(menuInfo);
				itemSpecialHoliday.setOnClickListener(new MenuGuideClickListener(AtyMain.this,menuInfo.getPro1()));

				break;

			}
		}
	}

	/**
	 * All four fragments come from the layout, so the show methods only toggle their visibility.
	 * Every tab, the settings button and the network banner send clicks to onClick.
	 */
	private void initView() {
		ly_home = (LinearLayout) findViewById(R.id.ly_home);
		ly_service = (LinearLayout) findViewById(R.id.ly_service);
		ly_notifi = (LinearLayout) findViewById(R.id.ly_notifi);
		ly_functions = (LinearLayout) findViewById(R.id.ly_functions);

		img_home = (ImageView) findViewById(R.id.img_home);
		img_service = (ImageView) findViewById(R.id.img_service);
		img_notifi = (ImageView) findViewById(R.id.img_notifi);
		img_functions = (ImageView) findViewById(R.id.img_functions);

		title = (TextView) findViewById(R.id.title);
		tv_home = (TextView) findViewById(R.id.tv_home);
		tv_service = (TextView) findViewById(R.id.tv_service);
		tv_notifi = (TextView) findViewById(R.id.tv_notifi);
		tv_functions = (TextView) findViewById(R.id.tv_functions);
		btn_setting = (Button) findViewById(R.id.btn_setting);
		title.setText(getResources().getString(
				R.string.atymain_notification_title));

		frgHome = getSupportFragmentManager().findFragmentById(R.id.frg_home);
		frgCustomerService = getSupportFragmentManager().findFragmentById(
				R.id.frg_customer_service);

		frgNotification = getSupportFragmentManager().findFragmentById(
				R.id.frg_notification);

		frgAllFunctiongs = getSupportFragmentManager().findFragmentById(
				R.id.frg_all_functions);

		btn_setting.setOnClickListener(this);
		ly_home.setOnClickListener(this);
		ly_service.setOnClickListener(this);
		ly_notifi.setOnClickListener(this);
		ly_functions.setOnClickListener(this);
		atymain_network_tv = findViewById(R.id.atymian_network_tv);
		atymain_network_tv.setOnClickListener(this);
	}

	/**
	 * Opening settings for a result lets onActivityResult refresh the network banner on return.
	 */
	private void launchAction_Setting() {
		startActivityForResult(new Intent(Settings.ACTION_SETTINGS),
				Action_SETTING_RESULT);

	}

	/**
	 * Only broadcasts whose action equals this string reach NotifiRefreshReceiver.
	 */
	private void registMsgReceiver() {
		IntentFilter filter = new IntentFilter("com.zentaria.iportal.aty.AtyMain");
		receiver = new NotifiRefreshReceiver(this);
		this.registerReceiver(receiver, filter);
	}

	// the left sliding menu
	ResideMenu resideMenu;
	private ResideMenuItem itemCompensatory;// 补偿单
	private ResideMenuItem itemSpecialHoliday;// 特殊假单
	private ResideMenuItem itemLiuShou;// 留守
	private ResideMenuItem itemWorkSort;// 统计报表（工作排序）
	private ResideMenuItem itemWorkAttendance;// 出勤表
	private ResideMenuItem itemAbout;// 關於

	ResideMenuInfo resideMenuInfo;// 个人信息

	/**
	 * Must run after onCreate has stored height, which the ResideMenu constructor takes. The five
	 * content items start empty until initResideMenuData fills them. About is built with its own
	 * icon and label and, like the user info header, uses this activity's onClick.
	 */
	private void setUpMenu() {
		resideMenuInfo = new ResideMenuInfo(this);
		// attach to current activity;
		resideMenu = new ResideMenu(this, height);
		resideMenu.setBackground(R.drawable.menu_background);
		resideMenu.attachToActivity(this);
		resideMenu.setMenuListener(menuListener);
		resideMenu.setScaleValue(0.6f);

		// create menu items;
		itemWorkSort = new ResideMenuItem(this);// 统计报表（工作排序）
		itemWorkAttendance = new ResideMenuItem(this);// 出勤表
		itemCompensatory = new ResideMenuItem(this);// 补偿假单
		itemLiuShou = new ResideMenuItem(this);// 留守假单
		itemSpecialHoliday = new ResideMenuItem(this);// 特殊假单
		itemAbout = new ResideMenuItem(this, R.drawable.icon_about, "關於", 8);// 關於
		itemAbout.setOnClickListener(this);
		resideMenuInfo.setOnClickListener(this);
		resideMenu.addMenuItem(itemWorkSort, 0);
		resideMenu.addMenuItem(itemWorkAttendance, 0);
		resideMenu.addMenuItem(itemCompensatory, 0);
		resideMenu.addMenuItem(itemLiuShou, 0);
		resideMenu.addMenuItem(itemSpecialHoliday, 0);

		resideMenu.addMenuItem(itemAbout, 0);
		resideMenu.addMenuInfo(resideMenuInfo);

		// disable one swipe direction
		resideMenu.setSwipeDirectionDisable(1);

		findViewById(R.id.title_bar_left_menu).setOnClickListener(
				new MenuButtonClickListener(this));

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch of the window is handed to the side menu, so resideMenu must exist before
		// any touch arrives; setUpMenu in onCreate creates it.
		return resideMenu.dispatchTouchEvent(ev);
	}

	public ResideMenu getResideMenu() {
		return resideMenu;
	}

	private com.zentaria.lib.residemenu.MenuStateListener menuListener = new ResideMenuStateListener(this);

	/**
	 * show home button
	 */
	private void showHome() {
		// Each visibility change is its own committed transaction; the other three fragments are
		// hidden so only home shows.
		getSupportFragmentManager().beginTransaction().show(frgHome).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frgCustomerService).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frgNotification).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frgAllFunctiongs).commit();

		img_home.setImageDrawable(getResources().getDrawable(
				R.drawable.btn_tab_home_clicked));
		img_service.setImageDrawable(getResources().getDrawable(
				R.drawable.btn_tab_service_normal));
		// With unread news, the notification tab keeps its badge icon while home is selected.
		if (SettingsStore.getNewsCount(this) > 0)// show subscript
		{
			img_notifi.setImageResource(R.drawable.btn_tab_notifi_has_messge);
		} else {
			img_notifi.setImageResource(R.drawable.btn_tab_notifi_normal);
		}
		img_functions.setImageResource(R.drawable.btn_tab_all_functions_normal);

		tv_home.setTextColor(getResources()
				.getColor(R.color.tab_select_state_color));
		tv_service.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
		tv_notifi.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
		tv_functions.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
	}

	/**
	 * show customer service button
	 */
	private void showService() {
		getSupportFragmentManager().beginTransaction().hide(frgHome).commit();
		getSupportFragmentManager().beginTransaction()
				.show(frgCustomerService).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frgNotification).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frgAllFunctiongs).commit();
		img_home.setImageDrawable(getResources().getDrawable(
				R.drawable.btn_tab_home_normal));
		img_service.setImageDrawable(getResources().getDrawable(
				R.drawable.btn_tab_service_clicked));
		img_notifi.setImageResource(R.drawable.btn_tab_notifi_normal);
		img_functions.setImageResource(R.drawable.btn_tab_all_functions_normal);

		tv_home.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
		tv_service.setTextColor(getResources().getColor(
				R.color.tab_select_state_color));
		tv_notifi.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
		tv_functions.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));

	}

	/**
	 * show imcomming_notification button
	 */
	private void showNotification() {
		getSupportFragmentManager().beginTransaction().hide(frgHome).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frgCustomerService).commit();
		getSupportFragmentManager().beginTransaction()
				.show(frgNotification).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frgAllFunctiongs).commit();

		img_home.setImageDrawable(getResources().getDrawable(
				R.drawable.btn_tab_home_normal));
		img_service.setImageDrawable(getResources().getDrawable(
				R.drawable.btn_tab_service_normal));
		img_notifi.setImageResource(R.drawable.btn_tab_notifi_clicked);
		img_functions.setImageResource(R.drawable.btn_tab_all_functions_normal);

		tv_home.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
		tv_service.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
		tv_notifi.setTextColor(getResources()
				.getColor(R.color.tab_select_state_color));
		tv_functions.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));

		((FrgNotification) frgNotification).refresh();
		// Opening this tab marks all news as read. The count becomes 0, and UnreadStore receives
		// the value read back, so both stores agree.
		SettingsStore.setNewsCount(this, 0);
		UnreadStore.setUnreadCount(this, SettingsStore.getNewsCount(this));
	}

	/**
	 * show functions button
	 */
	private void showFunctions() {
		getSupportFragmentManager().beginTransaction().hide(frgHome).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frgCustomerService).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frgNotification).commit();
		getSupportFragmentManager().beginTransaction()
				.show(frgAllFunctiongs).commit();

		img_home.setImageDrawable(getResources().getDrawable(
				R.drawable.btn_tab_home_normal));
		img_service.setImageDrawable(getResources().getDrawable(
				R.drawable.btn_tab_service_normal));
		img_notifi.setImageResource(R.drawable.btn_tab_notifi_normal);
		img_functions.setImageResource(R.drawable.btn_tab_all_functions_clicked);
		// The fragment's onResume is called directly because hide and show do not trigger that
		// lifecycle callback, so its resume logic runs each time the tab is selected.
		frgAllFunctiongs.onResume();
		tv_home.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
		tv_service.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
		tv_notifi.setTextColor(getResources().getColor(
				R.color.tab_default_state_color));
		tv_functions.setTextColor(getResources().getColor(
				R.color.tab_select_state_color));

	}

	@Override
	public void onClick(View v) {
		// Layout views are matched here by ID.
		switch (v.getId()) {
		case R.id.atymian_network_tv:
			launchAction_Setting();

			break;
		case R.id.ly_home:
			showHome();
			break;
		case R.id.ly_service:
			showService();
			break;
		case R.id.ly_notifi:
			showNotification();
			break;
		case R.id.ly_functions:
			showFunctions();
			break;
		case R.id.btn_setting:
			Intent intent = new Intent(AtyMain.this, AtySetting.class);
			startActivity(intent);
			break;
		}
		Intent intent = new Intent();

		// The About item and the user info header are created in code, so they are matched by
		// identity. These checks run for every click, but only these two views start an activity
		// here.
		if (v == itemAbout) {
			intent = new Intent(this, AtyAbout.class);
			startActivity(intent);
		} else if (v == resideMenuInfo) {
			intent = new Intent(this, AtyUserInfo.class);
			startActivity(intent);
		}

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);
		//define width & height of screen
		WindowManager wm = this.getWindowManager();
		// The screen size is stored in app before initView. initData runs before setUpMenu, and
		// setUpMenu needs height.
		width =  wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
		List<Integer> screenSize = new ArrayList<Integer>();
		screenSize.add(width);
		screenSize.add(height);
		app.setScreenSize(screenSize);

		initView();
		initData();
		setUpMenu();// menu setting

		// The "AtyMain" extra selects the starting tab: "showNotification" opens notifications,
		// and any other value opens home.
		if (getIntent().getStringExtra("AtyMain").equals("showNotification")) {
			showNotification();
		} else {
			showHome();
		}
		
		// Finishing the previously current activity and registering this one leaves a single
		// current activity in app.
		if(app.getCurrentActivity()!=null){
			app.getCurrentActivity().finish();
		}
		app.setCurrentActivity(this);
		connectPush();
		registMsgReceiver();

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		AppLog.debug(getClass(), "onRestoreInstanceState");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		AppLog.debug(getClass(), "onSaveInstanceState");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Back from system settings, the network banner and listeners are updated
		// with the current state.
		if (requestCode == Action_SETTING_RESULT) {
			onNetworkChangeEventHandler(this.getIntent(), getNetworkstate());
		}
	}

	@Override
	public void onNetworkChangeEventHandler(Intent intent, boolean isConnected) {
		// The banner that opens settings is visible only while disconnected. An empty listener
		// list stops the method after the banner update.
		if (isConnected == true) {// 有网络
			atymain_network_tv.setVisibility(View.GONE);
		} else {
			atymain_network_tv.setVisibility(View.VISIBLE);
		}
		if (iMessageReceiveCallbacks == null
				|| iMessageReceiveCallbacks.size() <= 0)
			return;
		// Null entries are skipped, so a cleared slot does not break delivery to the others.
		for (MessageListener l : iMessageReceiveCallbacks) {
			if (l == null) {
				continue;
			}
			l.onNetworkChanged(intent, isConnected);
		}
	}

	@Override
	public void onMsgReceiverEventHandler(Intent intent) {
		if (iMessageReceiveCallbacks == null
				|| iMessageReceiveCallbacks.size() <= 0) {
			return;
		}

		// Each incoming message intent goes to every non-null registered listener; nothing happens
		// when none is registered.
		for (MessageListener l : iMessageReceiveCallbacks) {
			if (l == null) {
				continue;
			}
			l.onMessageReceived(intent);
		}
	}

	@Override
	public void onmygc() {
		// Clears the shared static list, removing listeners registered by any screen.
		if (iMessageReceiveCallbacks != null) {
			iMessageReceiveCallbacks.clear();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// is_closed is true while the side menu is closed. Then every press goes to the exit check.
		// mExitTime starts at 0, so the first press always shows the toast. Example: toast at
		// 10000 ms; a press at 11500 ms (1500 ≤ 2000) exits; a press at 12500 ms shows the toast
		// again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
			if (is_closed) {
				long currentTime = System.currentTimeMillis();// 双击退出
				if (currentTime - mExitTime > 2000) {
					Toast.makeText(AtyMain.this, "再按一次退出愛口袋",
							Toast.LENGTH_SHORT).show();
					mExitTime = currentTime;
				} else {
					// On exit, the sign dialog flag is reset so check() can show the dialog after
					// the next launch. The receiver is unregistered and nulled so onDestroy skips
					// it. Then the app exits and OnlineService gets a RESET command.
					SettingsStore.setSignDialogShown(AtyMain.this, false);
					if (receiver != null) {
						unregisterReceiver(receiver);
						receiver = null;
					}
					SettingsStore.setSecurityAuthorized(AtyMain.this, true);
					App.getInstance().exitApp();
					Intent service = new Intent(this, OnlineService.class);
					service.putExtra("CMD", "RESET");
					startService(service);
				}
			} else if (resideMenu.isOpened()) {
				resideMenu.closeMenu();
			} else {
				is_closed = true;

			}
			// The back key is consumed in every branch and never reaches the default handling, so
			// it does not finish this activity directly.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);

		}
	}

	@Override
	protected void onDestroy() {
		// Skipped when the exit path has already unregistered the receiver, which avoids
		// unregistering it twice.
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Example: after onCreate, onStart runs checkServiceTerms and sets flag to "2". Returning
		// from AtySetting triggers onStart again, which now runs check().
		if(flag.equals("1")){
			checkServiceTerms();
			flag = "2";
		}else if(flag.equals("2")){
			check();
		}
	}

}
