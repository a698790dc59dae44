/*
 * Base activity that gives every screen the shared App object, a small thread pool, and network
 * and user helpers. onCreate fetches the App singleton, registers the activity with it, records
 * whether the user info is stale and makes sure the pool is usable. finish unregisters the
 * activity again. onDestroy runs the onmygc cleanup hook, which in this class shuts the pool down.
 */
package com.zentaria.iportal.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.update.NetworkTools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 抽象基底类，定义部分功能，供子类使用
 * 
 */
public abstract class AtyBase extends FragmentActivity {
	private static final int DEFAULT_THREAD_SIZE = 3;
	protected static final int ONMESSAGE_RECEIVERHANDLER_FLAG = 0;
	/**
	 * Created with the activity object and replaced in onCreate if it is null or already shut
	 * down, so a recreated activity gets a working pool.
	 */
	protected ExecutorService executorService = Executors
			.newFixedThreadPool(DEFAULT_THREAD_SIZE);
	/**
	 * 全局的common类
	 */
	public App app;
	/**
	 * App中获取用户信息，用户信息被重置时，此项被更新
	 */
	private boolean userInfoHasChanged = false;

	@Override
	public void finish() {
		// 移除当前的activity
		super.finish();
		app.unregisterActivity(this);
	}

	/**
	 * 检测网络连接状态
	 * 
	 * @return boolean
	 */
	public boolean getNetworkstate() {
		boolean netstate = false;
		netstate = NetworkTools.isNetworkAvailable(this);
		return netstate;
	}

	/**
	 * app is assigned in onCreate, so this method and getUserInfo only work after onCreate has
	 * run.
	 */
	public String getSysUserID() {
		return app.getEmpNo();
	}

	public UserBaseInfoResult getUserInfo() {
		return app.getUserInfo();
	}

	public boolean isUserInfoHasChanged() {
		return userInfoHasChanged;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		app = App.getInstance();
		app.registerActivity(this);
		// A snapshot taken once at creation; later changes only arrive through
		// setUserInfoHasChanged.
		userInfoHasChanged = app.isUserInfoStale();
		if (executorService == null) {
			executorService = Executors.newFixedThreadPool(DEFAULT_THREAD_SIZE);
		}
		if (executorService.isShutdown() || executorService.isTerminated()) {
			executorService = Executors.newFixedThreadPool(DEFAULT_THREAD_SIZE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		onmygc();
		System.gc();
		AppLog.debug(this.getClass(), "-----onDestroy");
	}

	/**
	 * 响应网络状态改变
	 * 
	 * @param netWorkIntent
	 * @param isAvailable
	 */
	public void onNetworkChangeEventHandler(Intent netWorkIntent, boolean isAvailable) {
	}

	/**
	 * 对MessageReceiver的中对应的Intent进行响应的操作
	 * 
	 * @param intent
	 */
	public void onMessageReceiverEventHandler(Intent intent) {
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Subclasses override this cleanup hook, and an override that does not call super replaces the
	 * pool shutdown.
	 */
	public void onmygc() {
		if (!executorService.isShutdown() || executorService.isTerminated()) {
			// shutdown stops the pool from accepting new tasks but lets already queued ones
			// finish.
			executorService.shutdown();
		}
	}

	public void setUserInfoHasChanged(boolean userInfoHasChanged) {
		this.userInfoHasChanged = userInfoHasChanged;
	}

}
