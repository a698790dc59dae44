package com.zentaria.iportal;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import static org.robolectric.Shadows.shadowOf;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;
import com.zentaria.iportal.standin.PortalServer;

/** The device the tests run on, and a user logged in on it as the app's login leaves one. */
public final class Accounts {

	public static final String IMEI = "356938035643809";
	public static final String ANDROID_ID = "a1b2c3d4e5f60718";

	private Accounts() {
	}

	/** Gives the device its phone id and Android ID. */
	public static void device(Context context) {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
	}

	/**
	 * What a login of the user on this device leaves: the server knows the device, the app holds
	 * the user id and the base info, and the lock screen has been passed.
	 */
	public static void logIn(PortalServer server, String empNo) {
		device(App.getInstance());
		server.data().recordLogin(server.data().user(empNo), IMEI);
		SettingsStore.setUserId(App.getInstance(), empNo);
		UserBaseInfoResult info = new ApiService().getEmpBaseInfo(empNo);
		new UserInfoDao().replaceUserInfo(info);
		App.getInstance().setUserInfo(info);
		SettingsStore.setSecurityAuthorized(App.getInstance(), false);
	}
}
