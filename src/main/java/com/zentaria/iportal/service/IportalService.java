/*
 * Runs a background Android service that builds its task counter, submitter and queue on creation,
 * registers for connectivity broadcasts and schedules a repeating alarm that restarts it. Each
 * start command runs the queue's update check and submits a NewsRequestTask to the shared
 * executor. Connectivity callbacks store a network flag and rerun the update check when the
 * network comes back.
 */
package com.zentaria.iportal.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.ExecutorHolder;
import com.zentaria.iportal.receiver.IportalBroadcastReceiver;
import com.zentaria.iportal.receiver.ReceiverEventListener;
import com.zentaria.iportal.update.NetworkTools;

import java.util.concurrent.ExecutorService;

/**
 * 后台服务
 * 
 */
public class IportalService extends Service implements ReceiverEventListener {
	private ExecutorService executor;
	private TaskQueue taskQueue;
	private TaskCounter taskCounter;
	private TaskSubmitter taskSubmitter;
	private boolean networkAvailable;
	private AlarmManager alarmManager;
	private PendingIntent alarmIntent;

	private void startAlarm() {
		 Intent intent = new Intent(this.getApplicationContext(),
					IportalService.class);
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// FLAG_CANCEL_CURRENT drops any earlier matching PendingIntent, so repeated calls
			// leave one alarm, and each firing delivers the intent to onStartCommand.
			alarmIntent = PendingIntent.getService(this, 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			long firstime = System.currentTimeMillis();
			// The first firing is immediate and the interval is 1*60*1000 = 60000 ms. An inexact
			// RTC alarm may be batched and does not wake the device.
			alarmManager.setInexactRepeating(AlarmManager.RTC, firstime,
					1 * 60 * 1000, alarmIntent);
			
	}

	public ExecutorService getExecutor() {
		return executor;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// null just mean that you can't bind this service
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Order matters here: TaskQueue's constructor fetches the counter and submitter through
		// this service's getters, so both must be assigned before it is built.
		taskSubmitter = new TaskSubmitter(this, this);
		taskCounter = new TaskCounter(this, this);
		taskQueue = new TaskQueue(this);
		executor = (ExecutorService) ExecutorHolder.getExecutor();
		IportalBroadcastReceiver.listeners.add(this);
		networkAvailable = NetworkTools.isNetworkAvailable(this);
		startAlarm();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		IportalBroadcastReceiver.listeners.remove(this);
		if (getExecutor() != null && getExecutor().isTerminated()) {
			getExecutor().shutdown();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		taskQueue.start();
		executor.execute(new NewsRequestTask(this));
		// START_STICKY asks the system to recreate the service after it is killed.
		return IportalService.START_STICKY;
	}

	@Override
	public void onConnectivityChanged(Intent intent, boolean available) {
		// The flag is kept even when false, so isNetworkAvailable reports the latest broadcast and
		// not only the value read in onCreate.
		this.networkAvailable = available;
		if (!networkAvailable) {
			AppLog.warn(getClass(), "network is error ");
		} else {
			taskQueue.start();
		}

	}

	public TaskSubmitter getTaskSubmitter() {
		return taskSubmitter;
	}

	public TaskCounter getTaskCounter() {
		return taskCounter;
	}

	public boolean isNetworkAvailable() {
		return networkAvailable;
	}

	@Override
	public void onNewsRequest(Intent intent) {
	}
}
