/*
 * Static accessors over the preference file "SYS_SHAREDPREF", one getter and setter pair per
 * setting. Each call fetches the file into the shared static field and then either reads a key
 * with a fixed default or writes it with a synchronous commit. Most methods open the file in
 * MODE_PRIVATE through getPrefs, but the news count opens the same name with MODE_MULTI_PROCESS.
 * clearPreferences empties the whole file, after which every getter returns its default.
 */
package com.zentaria.iportal.app;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

	/**
	 * Scratch holder that every method overwrites before use. No value is carried from one call to
	 * the next.
	 */
	private static SharedPreferences prefs;

	public static void setConnectServer(Context ctx, boolean isConnect) {
		prefs = getPrefs(ctx);
		// commit writes synchronously on the calling thread. Its boolean result is ignored here
		// and in every other setter.
		prefs.edit().putBoolean("IS_CONNECT_SERVER", isConnect).commit();
	}

	public static boolean isConnectServer(Context ctx) {
		prefs = getPrefs(ctx);
		return prefs.getBoolean("IS_CONNECT_SERVER", false);
	}

	public static void setFirstLogin(Context ctx, Boolean value) {
		prefs = getPrefs(ctx);
		prefs.edit().putBoolean("IS_FIRST_LOGIN", value).commit();
	}
	
	public static void setAppNeedUpdate(Context ctx, boolean isNeedUpdate) {
		prefs = getPrefs(ctx);
		prefs.edit().putBoolean("IS_APPNEED_UPDATE", isNeedUpdate).commit();
	}
	
	public static boolean isAppNeedUpdate(Context ctx) {
		prefs = getPrefs(ctx);
		return prefs.getBoolean("IS_APPNEED_UPDATE", false);
	}
	
	public static void setNetworkState(Context ctx, boolean isExit) {
		prefs = getPrefs(ctx);
		prefs.edit().putBoolean("NETWORK_STATE", isExit).commit();
	}

	public static boolean isNetworkState(Context ctx) {
		prefs = getPrefs(ctx);
		// Defaults to true when the key is absent, unlike the other boolean flags here, which
		// default to false.
		return prefs.getBoolean("NETWORK_STATE", true);
	}
	
	public static void setNewsCount(Context ctx, int i){
		// The news count uses the same file name with MODE_MULTI_PROCESS, so another process of
		// the app can read the value it writes.
		prefs = ctx.getSharedPreferences("SYS_SHAREDPREF",Context.MODE_MULTI_PROCESS);
		prefs.edit().putInt("HAVE_NEWS", i).commit();
	}
	public static int getNewsCount(Context ctx){
		prefs = ctx.getSharedPreferences("SYS_SHAREDPREF",Context.MODE_MULTI_PROCESS);
		return prefs.getInt("HAVE_NEWS", 0);
	}
	
	public static Boolean isFirstLogin(Context ctx) {
		prefs = getPrefs(ctx);
		// Defaults to true, so this reports a first login again after clearPreferences.
		return prefs.getBoolean("IS_FIRST_LOGIN", true);
	}

	public static void setResideMenuUserInfoCache(Context ctx, String cache) {
		prefs = getPrefs(ctx);
		prefs.edit().putString("RESIDEMENUUSERINFO_CACHE", cache).commit();
	}

	public static String getResideMenuUserInfoCache(Context ctx) {
		prefs = getPrefs(ctx);
		return prefs.getString("RESIDEMENUUSERINFO_CACHE", "");
	}

	public static void setSignDialogShown(Context ctx, Boolean value) {
		prefs = getPrefs(ctx);
		prefs.edit().putBoolean("IS_SIGN_DIALOG", value).commit();
	}

	public static Boolean isSignDialogShown(Context ctx) {
		prefs = getPrefs(ctx);
		return prefs.getBoolean("IS_SIGN_DIALOG", false);
	}

	public static void setServiceTermsAgreed(Context ctx, Boolean value) {
		prefs = getPrefs(ctx);
		prefs.edit().putBoolean("IsAgreeServiceTerms", value).commit();
	}

	public static Boolean isServiceTermsAgreed(Context ctx) {
		prefs = getPrefs(ctx);
		return prefs.getBoolean("IsAgreeServiceTerms", false);
	}
	
	public static void setSignTime(Context ctx,String signTime){
		prefs = getPrefs(ctx);
		prefs.edit().putString("SIGN_TIME", signTime).commit();
	}

	public static String getSignTime(Context ctx) {
		prefs = getPrefs(ctx);
		return prefs.getString("SIGN_TIME", "");
	}
	public static void setSignUrl(Context ctx,String signUrl){
		prefs = getPrefs(ctx);
		prefs.edit().putString("SIGN_URL", signUrl).commit();
	}
	
	public static String getSignUrl(Context ctx) {
		prefs = getPrefs(ctx);
		return prefs.getString("SIGN_URL", "");
	}
	
	public static void setMyBookClear(Context ctx, Boolean value) {
		prefs = getPrefs(ctx);
		prefs.edit().putBoolean("IsMyBookClear", value).commit();
	}

	public static Boolean isMyBookClear(Context ctx) {
		prefs = getPrefs(ctx);
		return prefs.getBoolean("IsMyBookClear", false);
	}
	
	public static void setSecurityAuthorized(Context ctx, Boolean value) {
		prefs = getPrefs(ctx);
		prefs.edit().putBoolean("IS_SECURITY_AUTHORIZED", value).commit();
	}

	public static Boolean isSecurityAuthorized(Context ctx) {
		prefs = getPrefs(ctx);
		return prefs.getBoolean("IS_SECURITY_AUTHORIZED", false);
	}
	// 获取SharedPreferences
	private static SharedPreferences getPrefs(Context ctx) {
		// All other accessors except the news count go through this MODE_PRIVATE handle on
		// "SYS_SHAREDPREF".
		return ctx.getSharedPreferences("SYS_SHAREDPREF", Context.MODE_PRIVATE);
	}

	public static void setUserId(Context ctx, String value) {
		prefs = getPrefs(ctx);
		prefs.edit().putString("USER_ID", value).commit();
	}

	public static String getUserId(Context ctx) {
		prefs = getPrefs(ctx);
		// Returns "" when unset. App.getEmpNo treats an empty value as missing and falls back to
		// stored user info.
		return prefs.getString("USER_ID", "");
	}

	public static void clearPreferences(Context ctx) {
		prefs = getPrefs(ctx);
		// Removes every key in the file, including USER_ID, the news count and the agreement
		// flags, not only the login data.
		prefs.edit().clear().commit();
	}

}
