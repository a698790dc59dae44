package com.zentaria.iportal.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.activity.AtyMain;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.CodecUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.app.PrefKeys;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.jni.JniManager;
import com.zentaria.iportal.api.UnreadStore;
import com.zentaria.iportal.receiver.TickAlarmReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineService extends Service {
	PushClient pushClient;
	Notification notification;
	PowerManager.WakeLock wakeLock;
	protected TickAlarmReceiver tickReceiver = new TickAlarmReceiver();
	protected PendingIntent tickIntent;

	/**
	 * A failed parse still raises the news count and still shows a notification, using whatever
	 * fields were read before the failure, possibly null.
	 */
	final void handlePushMessage(int type, String message) {
		String module = null;
		String content = null;
		String title = null;
		try {
			JSONObject json = new JSONObject(message);
			JSONObject pushData = json.getJSONObject("PushData");
			module = pushData.getString("MODULE");
			content = pushData.getString("CONTENT");
			title = pushData.getString("TITLE");
		} catch (JSONException e) {
			e.printStackTrace();

		}
		// The count is raised before showNotification, so the notification id below is the new
		// count.
		SettingsStore.setNewsCount(OnlineService.this,
				SettingsStore.getNewsCount(OnlineService.this) + 1);
		UnreadStore.setUnreadCount(OnlineService.this,
				SettingsStore.getNewsCount(OnlineService.this));
		Intent mIntent = new Intent().setAction("com.zentaria.iportal.aty.AtyMain");
		sendBroadcast(mIntent);
		showNotification(type,title,content,module);

	}

	/**
	 * Only reads the client's sent and received packet counters (g, h) and
	 * ignores them: the client stays connected, as it must after every command and every message.
	 */
	protected void readPushCounters() {
		if (pushClient != null) {
			pushClient.g();
			pushClient.h();
		}
	}

	public void showNotification(int type,String title,String content,String module) {
		notification = new NotificationCompat.Builder(this).setSmallIcon(
				R.drawable.logo_idp_xl).getNotification();
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(this, AtyMain.class);
		notificationIntent.putExtra("AtyMain", "showNotification");
		// Request code 0 with FLAG_ONE_SHOT: the pending intent can be sent only once.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, PendingIntent.FLAG_ONE_SHOT);

		notification.contentIntent = contentIntent;
		notification.setLatestEventInfo(this, title, content,
				contentIntent);
		AppLog.debug("DDPush", title);
		Resources res = getResources();
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.icon = R.drawable.logo_idp_xl;
		notification.largeIcon = BitmapFactory.decodeResource(res,
				R.drawable.logo_idp_xl);
		notification.when = System.currentTimeMillis();
		// The id is the news count, so each push gets its own entry. A repeated count replaces the
		// earlier notification.
		mNotificationManager.notify(SettingsStore.getNewsCount(OnlineService.this),
				notification);
	}

	/**
	 * Stops any existing client and builds a new one keyed by the MD5 of the device id. Errors are
	 * swallowed. If the constructor throws, pushClient keeps the old, already stopped, client.
	 */
	protected void reconnectPush() {
		SharedPreferences account = getSharedPreferences(
				PrefKeys.accountKey, 0);

		if (pushClient != null) {
			try {
				pushClient.f();
			} catch (Exception ex) {

			}

		}
		
		try {
			pushClient = new PushClient(OnlineService.this,
					CodecUtil.md5Bytes(DeviceUtil.getUniqueId(OnlineService.this)
							.toString()), 3, JniManager.getInstance().getPushHost(), 9967);
			pushClient.a(50);
			pushClient.e();
		} catch (Exception e1) {
			
		}
		try {
			Log.d("DDPush", "终端重置====" + CodecUtil.md5Hex(DeviceUtil
					.getUniqueId(OnlineService.this).toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Releases only while held, because releasing an unheld wake lock throws.
	 */
	protected void releaseWakeLock() {
		if (wakeLock != null) {
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
		}

	}

	/**
	 * Every 300 000 ms (5 min) broadcasts to TickAlarmReceiver and wakes the device. Reusing the
	 * same pending intent through FLAG_UPDATE_CURRENT makes a repeat call replace the alarm
	 * instead of adding one.
	 */
	protected void scheduleTick() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		tickIntent = PendingIntent.getBroadcast(this, 0, new Intent(
				OnlineService.this, TickAlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis(), 300000, tickIntent);

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		scheduleTick();
		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);

		// A partial lock keeps the CPU on with the screen off. It is acquired on TICK or RESET and
		// released through releaseWakeLock, which PushClient.b() also calls.
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				"OnlineService");
		reconnectPush();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("DDPush", "onDestroy");
		releaseWakeLock();
		// Fires TickAlarmReceiver once, immediately, as the service goes down.
		sendBroadcast(new Intent(OnlineService.this, TickAlarmReceiver.class));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A null intent, as after the system restarts the service, counts as RESET. A missing CMD
		// extra becomes "", which matches no command.
		String CMD = "";
		if (intent != null) {
			CMD = intent.getStringExtra("CMD");
		} else {
			CMD = "RESET";
		}
		CMD = CMD == null ? "" : CMD;

		if (CMD.equals("TICK")) {
			if (wakeLock != null) {
				if (!wakeLock.isHeld()) {
					// Acquire only when not held, because a wake lock counts references by default
					// and a second acquire would need a second release.
					wakeLock.acquire();
					Log.d("DDPush", "TICK");
				}
			}

		}
		if (CMD.equals("RESET")) {
			if (wakeLock != null) {
				if (!wakeLock.isHeld()) {
					wakeLock.acquire();
					Log.d("DDPush", "RESET");

				}
			}
			reconnectPush();

		}

		if (CMD.equals("TOAST")) {
			// The intent cannot be null here, since a null intent became RESET above.
			String text = intent.getStringExtra("TEXT");
			if (text != null && text.trim().length() != 0) {
				Toast.makeText(this, text, Toast.LENGTH_LONG).show();
				Log.d("DDPush", "TOAST");
			}
		}

		readPushCounters();

		return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		AppLog.debug("DDPush", "onTaskRemoved");
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		AppLog.debug("DDPush", "onTrimMemory");
	}

}
