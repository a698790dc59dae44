/*
 * Base screen for the app's pages that ties a gesture-unlock check to the activity lifecycle. When
 * a screen stops, resetIsCurrentProcessPause stores a flag in SettingsStore. The flag is false if
 * another of the app's screens has started or this one is only being recreated, and true
 * otherwise. On every resume the flag is read back, after the service launcher runs, and if it is
 * true the gesture password screen is opened on top. Incoming message intents are wrapped in a
 * task and handed to a background executor instead of being handled on the calling thread.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.b.a.b_2;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.lock.UnlockGesturePasswordActivity;
import com.zentaria.iportal.service.ServiceLauncher;

public abstract class AtyBaseLock extends AtyBase implements View.OnClickListener {

    protected Handler mHandler = new LockHandler(this);

    /**
     * 判断当前任务栈顶的应用是否为本应用
     */
    private boolean isCurrentProcessPause() {
        // True while another of this app's screens is started (this one has already stopped), or
        // while this screen is only being recreated (e.g. turned). The running-task list reports
        // only the app's own tasks, so it cannot tell.
        boolean flag = app.startedActivities > 0 || isChangingConfigurations();
        return flag;
    }

    /**
     * Stores the opposite of isCurrentProcessPause. True means the user left the app, so the next
     * onResume of any subclass shows the unlock screen. Moving between the app's own screens
     * stores false, so no unlock is asked for.
     */
    protected void resetIsCurrentProcessPause() {
        boolean wasPause = isCurrentProcessPause();
        if (wasPause) {
            SettingsStore.setSecurityAuthorized(getApplicationContext(), false);
        } else {
            SettingsStore.setSecurityAuthorized(getApplicationContext(), true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked at stop rather than pause because, in the Android lifecycle, the next screen of
        // the app has already started by the time this one stops.
        resetIsCurrentProcessPause();
    }

    @Override
    public void onClick(View v) {
        b_2.a(this, "click", this.getClass().getSimpleName() + ">>>" + v.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_2.c(false);
        b_2.b(true);
        b_2.a(true);
        b_2.a(1000L);
        b_2.c(this);
    }

    @Override
    public void onMessageReceiverEventHandler(Intent intent) {
        try {
            // The intent is processed off the calling thread. Any exception from building or
            // submitting the task is printed, and that intent is dropped.
            HandlerMessagePoster taskPosterRunnable = new HandlerMessagePoster(this, intent);
            executorService.submit(taskPosterRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMsgReceiverEventHandler(Intent intent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.b(this.getClass().getSimpleName());
        b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.b(this);
        b_2.a(this.getClass().getSimpleName());

        ServiceLauncher serviceLauncher = new ServiceLauncher(this);
        serviceLauncher.launch();
        // The flag is not cleared here. It is rewritten at the next onStop, and when the unlock
        // screen starts, this screen's stop sees a started screen and stores false.
        if (SettingsStore.isSecurityAuthorized(getApplication())) {
            startActivity(new Intent(this, UnlockGesturePasswordActivity.class)
            .setFlags(5));
        }
    }
}
