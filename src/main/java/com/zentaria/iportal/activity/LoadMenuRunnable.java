/*
 * Fetches the side menu's avatar and user list and posts each to AtyMain's handler; it is
 * submitted to the activity's executor when the menu opens. Message 2 carries the avatar's local
 * file path and message 0 the ResideMenuUserInfo list. These codes and payload types match
 * ResideMenuHandler's cases. The avatar is sent before the list.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.zentaria.iportal.bean.ResideMenuUserInfo;
import com.zentaria.iportal.api.ApiService;

import java.io.File;
import java.util.List;

/**
 * 获取头像和侧滑菜单数据并交给界面加载
 *
 */
class LoadMenuRunnable implements Runnable {

    final AtyMain activity;

    private boolean refresh;
    private boolean networkEnabled;
    private Context context;
    private String userId;

    public LoadMenuRunnable(AtyMain parent, Context context, boolean refresh, boolean networkState, String userId) {
        this.activity = parent;
        this.context = context;
        this.refresh = refresh;
        this.networkEnabled = networkState;
        this.userId = userId;
    }

    @Override
    public void run() {
        ApiService localApiService = new ApiService();

        String str = localApiService.downloadHeadIcon(userId);
        Message localMessage;
        // The avatar is posted only when a path comes back and that file exists on disk, so the
        // handler is not asked to decode a missing file.
        if ((!TextUtils.isEmpty(str)) && (new File(str).exists())) {
            localMessage = activity.handler.obtainMessage();
            localMessage.what = 2;
            localMessage.obj = str;
            activity.handler.sendMessage(localMessage);
        }

        // refresh and networkEnabled go straight to getCareInfo. A null list sends no message,
        // which leaves the menu data unchanged.
        List<ResideMenuUserInfo> localListResideMenuUserInfo = localApiService.getCareInfo(context, refresh,
                networkEnabled, userId);
        if (localListResideMenuUserInfo != null) {
            localMessage = activity.handler.obtainMessage();
            localMessage.what = 0;
            localMessage.obj = localListResideMenuUserInfo;
            activity.handler.sendMessage(localMessage);
        }

    }
}
