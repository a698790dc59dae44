/*
 * Reads device, SIM and app details from Android system services and returns most of them
 * AES-encrypted as Base64 text through AesUtil.encrypt. Each encrypting getter catches any
 * exception, prints it and returns whatever value it held at that point, so a failure gives back
 * the plain value instead of throwing. getUuid builds a UUID from hashes of the Android ID, the
 * telephony device ID and the SIM serial. getUniqueId encrypts that UUID's text, and
 * getEncryptedDeviceId repeats the same derivation inline. The remaining helpers read the app
 * version and show a toast or an error on an EditText.
 */
package com.zentaria.iportal.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.Toast;

import com.zentaria.iportal.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 获取设备信息
 */
public class DeviceUtil {

	/**
	 * 获取OS类型
	 * 
	 * @return
	 */
	public static String getOsType() {
		// Returned as plain text, unlike the encrypted values from the other getters.
		String os_type = "Android";
		AppLog.debug("   =====  osType  " + os_type);
		return os_type;
	}

	/**
	 * 获取OS版本
	 * 
	 * @return
	 */
	public static String getOsVersion() {
		String osVersion = "";
		osVersion = Build.VERSION.RELEASE;
		AppLog.debug("   =====  osVersion  " + osVersion);

		// 加密
		try {
			osVersion = AesUtil.encrypt(osVersion);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return osVersion;

	}

	/**
	 * 加密字符串，null按空串处理
	 * 
	 * @param str
	 * @return
	 */
	public static String encryptSafe(String str) {
		String value;
		// A null input becomes "" first, so null yields the ciphertext of an empty string rather
		// than an exception from getBytes inside encrypt.
		if (str == null) {
			value = "";
		} else {
			value = str;
		}
		// 加密
		try {
			value = AesUtil.encrypt(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 获取IMEI值
	 * 
	 * @return
	 */
	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// If getDeviceId returns null, encrypt fails on str.getBytes, the exception is caught, and
		// null is returned.
		String imei = tm.getDeviceId();

		AppLog.debug("   =====  imei  " + imei);
		// 加密
		try {
			imei = AesUtil.encrypt(imei);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imei;
	}

	/**
	 * 获取设备model
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceModel(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		new Build();
		String deviceModel = android.os.Build.MODEL;

		// 加密
		try {
			deviceModel = AesUtil.encrypt(deviceModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceModel;
	}

	/**
	 * unique Id
	 * 
	 * @param context
	 * @return
	 */
	public static String getUniqueId(Context context) {
		// Text form of the UUID, 36 characters with hyphens, is what gets encrypted below.
		String uniqueId = getUuid(context).toString();
		System.out.println("uniqueId == " + uniqueId);
		// 加密
		try {
			uniqueId = AesUtil.encrypt(uniqueId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uniqueId;
	}

	/**
	 * 获取加密后的deviceId
	 * 
	 * @param context
	 * @return 加密后的 version;model;platform;MobileNo;uuid 字符串
	 */
	public static String getEncryptedDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice, tmSerial, androidId;
		// Prefixing "" turns a null result into the text "null", so the hashCode calls below
		// cannot throw.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		Build build = new Build();
		String model = build.MODEL;
		String rsversion = Build.VERSION.RELEASE;
		// 手机号
		String mobileNo = tm.getLine1Number();
		androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Same layout as getUuid: the Android ID hash supplies the high 64 bits, and the device ID
		// hash shifted left 32 and ORed with the serial hash supplies the low 64. For the same
		// device state, the uuid field therefore matches getUuid(context).toString().
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String uniqueId = deviceUuid.toString();

		// 拼接统一格式的deviceId
		String deviceId = "version:" + rsversion + ";model:" + model + ";platform:Android;MobileNo:" + mobileNo
				+ ";uuid:" + uniqueId;

		try {
			// The plain string is logged before it is replaced by its ciphertext.
			AppLog.debug("设备的deviceId为", deviceId);
			deviceId = AesUtil.encrypt(deviceId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return deviceId;
	}

	/**
	 * uuid
	 * 
	 * @param context
	 * @return
	 */
	public static UUID getUuid(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice, tmSerial, androidId;
		tmDevice = "" + tm.getDeviceId(); // sets UUID based on IMEI
		tmSerial = "" + tm.getSimSerialNumber();

		androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);

		// The first argument becomes the most significant 64 bits and the second the least
		// significant.
		UUID uniqueId = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		System.out.println("  deviceid = " + tmDevice);
		return uniqueId;
	}

	/**
	 * 获取ANDROID_ID
	 * 
	 * @param context
	 * @return
	 */
	public static String getAndroidId(Context context) {
		// A null ANDROID_ID becomes the text "null" rather than null, so encryption does not fail
		// on it.
		String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// 加密
		try {
			androidId = AesUtil.encrypt(androidId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidId;
	}

	/**
	 * 获取设备信息
	 * 
	 * @return 加密后的 version;model;platform 字符串
	 */
	public static String getDeviceInfo() {
		String deviceInfo = "version:" + Build.VERSION.RELEASE + ";model:" + Build.MODEL + ";platform:Android";
		// 加密
		try {
			deviceInfo = AesUtil.encrypt(deviceInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceInfo;
	}

	/**
	 * 获取WLAN MAC地址
	 * 
	 * @param context
	 * @return
	 */
	public static String getMacAddress(Context context) {
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// The "" prefix turns a null MAC into the text "null" before encrypting.
		String macAddress = "" + wm.getConnectionInfo().getMacAddress();
		// 加密
		try {
			macAddress = AesUtil.encrypt(macAddress);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return macAddress;
	}

	/**
	 * getVersionName already returns "" when the package lookup fails. If versionName itself is
	 * null, encrypt throws, the catch keeps null, and null is returned.
	 */
	public static String getAppVersion(Context context) {
		String appVersion = "";
		try {
			appVersion = getVersionName(context);
			AppLog.debug("   =====  appVersion  " + appVersion);
			appVersion = AesUtil.encrypt(appVersion);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return appVersion;
	}

	/**
	 * 获得当前系统的时间戳
	 * 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getTimestamp() {
		// Local time to the second, as a 19-character string, is what gets encrypted.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dt = sdf.format(new Date());
		try {
			dt = AesUtil.encrypt(dt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dt;
	}

	/**
	 * 返回加密后的空字符串
	 */
	public static String getEmptyToken(Context context) {
		String str = "";
		try {
			// The empty string still pads to one full 16-byte block, so on success the result is
			// 24 Base64 characters rather than empty.
			str = AesUtil.encrypt("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return str;
	}

	/**
	 * Get the version name of current app.
	 * 
	 * @return a string of version name, default value is ""
	 */
	public static String getVersionName(Context context) {
		String versionName = "";// 默认版本号

		PackageManager packageManager = context.getPackageManager();

		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			AppLog.debug("AppUtil", packageInfo.versionName);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	/**
	 * Get the version code of current app.
	 * 
	 * @return a int of version code, default value is 0
	 */
	public static int getVersionCode(Context context) {
		// Stays 0 if the package lookup throws NameNotFoundException.
		int versionCode = 0;
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			AppLog.debug("AppUtil", packageInfo.versionCode + "");
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	/**
	 * Show Toast
	 * 
	 * @param context
	 * @param msg
	 */
	public static void showToast(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, 2);
		toast.show();
	}

	public static void showError(String errStr, EditText et) {
		// The span covers index 0 to the message length, so the whole text is red. Focus is
		// requested before setError so the error shows on this field.
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(et.getContext().getResources().getColor(R.color.red));
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errStr);
		ssbuilder.setSpan(fgcspan, 0, errStr.length(), 0);
		et.requestFocus();
		et.setError(ssbuilder);
	}

}
