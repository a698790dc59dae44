/*
 * Handles uncaught exceptions for the whole process. init stores the app context, keeps the
 * previous default handler and installs this one. On a crash, handleException builds a report URL
 * from user, device and stack details and starts a CrashReportThread. That thread saves the report
 * to a file and shows a system-alert dialog. Its report button submits the URL through
 * ReportClickListener and SubmitRunnable, with SubmitHandler closing the dialog, and its exit
 * button ends the process. The previous handler runs only when handleException returns false.
 */
package com.zentaria.iportal.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.Thread.UncaughtExceptionHandler;
import java.net.URLEncoder;

public class CrashHandler implements UncaughtExceptionHandler {
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static CrashHandler instance = null;

	/**
	 * Default system handler
	 */
	private UncaughtExceptionHandler defaultHandler;

	/**
	 * App context
	 */
	Context context;

	/**
	 * Set by showReportDialog. SubmitHandler dismisses it when the server answers.
	 */
	AlertDialog dialog;

	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
	 * creates the CrashHandler. It receives the codes that SubmitRunnable posts.
	 */
	Handler handler = new SubmitHandler(this);

	private CrashHandler() {
	}

	/**
	 * Provides app-wide CrashHandler instance
	 */
	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}

		return instance;
	}

	@SuppressWarnings("deprecation")
	private String buildReport(Context context, Throwable throwable) {
		String iportalUserId = App.getInstance().getEmpNo();
		PackageInfo packageInfo = getVersionInfo(CrashHandler.this.context);
		String appVersion = packageInfo.versionName;
		String phoneModel = Build.MANUFACTURER + "-" + Build.MODEL;
		String telNo = App.getInstance().getUserInfo().getMobileTel();

		// fall back from mobile to office to short number, else empty
		if (TextUtils.isEmpty(telNo)) {
			telNo = App.getInstance().getUserInfo().getOfficeTel();

			if (TextUtils.isEmpty(telNo)) {
				telNo = App.getInstance().getUserInfo().getShortNo();

				if (TextUtils.isEmpty(telNo)) {
					telNo = "";
				}
			}
		}

		String androidVersion = Build.VERSION.RELEASE;

		StringBuffer report = new StringBuffer();
		// The trace text is the exception message followed by one line per stack frame.
		report.append(throwable.getMessage() + "\n");

		StackTraceElement[] elements = throwable.getStackTrace();
		// The first frame's file name is also sent as its own parameter.
		String fileName = elements[0].getFileName();

		for (int i = 0; i < elements.length; ++i) {
			report.append(elements[i].toString() + "\n");
		}

		String exceptionInfo = report.toString();
		String url = String.format(ServiceUrls.iaecomUrl, URLEncoder.encode(DeviceUtil.encryptSafe(iportalUserId)),
				URLEncoder.encode(DeviceUtil.encryptSafe(appVersion)),
				URLEncoder.encode(DeviceUtil.encryptSafe(phoneModel)),
				URLEncoder.encode(DeviceUtil.encryptSafe(telNo)),
				URLEncoder.encode(DeviceUtil.encryptSafe(fileName)),
				URLEncoder.encode(DeviceUtil.encryptSafe("Android")),
				URLEncoder.encode(DeviceUtil.encryptSafe(androidVersion)),
				URLEncoder.encode(DeviceUtil.encryptSafe(exceptionInfo)), 1);

		return url;
	}

	/**
	 * Show error report dialog
	 */
	final void showReportDialog(Context context, final String report, File file) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.tip_app_crash_title);
		builder.setMessage(R.string.tip_app_crash_message);
		builder.setPositiveButton(R.string.tip_app_crash_report, new ReportClickListener(this, report)
				);
		builder.setNegativeButton(R.string.tip_app_crash_exit, new ExitClickListener(this));
		dialog = builder.create();
		// The system-alert window type lets the dialog appear from the background
		// CrashReportThread using the app context instead of an activity window.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	/**
	 * Never returns null. If the lookup fails, an empty PackageInfo is returned, so versionName is
	 * then null.
	 */
	private PackageInfo getVersionInfo(Context context) {
		PackageInfo info = null;

		try {
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			System.out.println("getPackageInfo err = " + e.getMessage());
		}

		if (info == null) {
			info = new PackageInfo();
		}

		return info;
	}

	/**
	 * Save exception information to file
	 */
	public File saveToFile(String exception) {
		// Writes to IportalPZ/.crashlog/crash-<millis>.txt under the storage directory, and only
		// when external storage is mounted. Returns null if storage is unmounted or on any error.
		String fileName = "crash-" + System.currentTimeMillis() + ".txt";
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				File dir = new File(AppConstants.getStorageDir() + "/IportalPZ/.crashlog/");
				if (!dir.exists()) {
					dir.mkdirs();
				}

				File reportFile = new File(dir, fileName);
				FileOutputStream trace = new FileOutputStream(reportFile);
				try {
					trace.write(exception.toString().getBytes());
				} finally {
					// The stream is closed even if write fails. That failure is then caught below,
					// and the method returns null.
					trace.close();
				}

				return reportFile;
			} catch (Exception e) {
				System.out.println("save2File error:" + e.getMessage());
			}
		}

		return null;
	}

	public void init(Context context) {
		this.context = context;
		// The previous handler is kept so that uncaughtException can fall back to it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Handle exception and show report dialog
	 */
	public boolean handleException(Throwable exception) {
		// If init was never called, context is null, so the crash goes to the previous handler.
		if (exception == null || context == null) {
			return false;
		}

		final String report = buildReport(context, exception);

		try {
			// true is returned even if the thread fails to start, so the previous handler is not
			// called in that case either.
			new CrashReportThread(this, report).start();
		} catch (Exception e) {
			AppLog.debug(getClass(), e.getMessage());
		}

		return true;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		// A handled crash returns here without calling the previous handler, which leaves ending
		// the app to the dialog's buttons.
		if (!handleException(exception) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, exception);
		}
	}
}
