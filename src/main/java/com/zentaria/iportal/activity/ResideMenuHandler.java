/*
 * Applies side-menu data on the handler's thread. Message 0 carries the ResideMenuUserInfo list
 * for initResideMenuData, and message 2 carries a local image path that is decoded into the avatar
 * bitmap.
 */
package com.zentaria.iportal.activity;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.bean.ResideMenuUserInfo;

import java.util.List;

class ResideMenuHandler extends Handler {
    final AtyMain activity;

    ResideMenuHandler(AtyMain atyMain) {
        activity = atyMain;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.initResideMenuData((List<ResideMenuUserInfo>) msg.obj);
                break;
            case 2:
                // 头像图片
                if (msg.obj != null) {
                    activity.resideMenuInfo.setIcon(BitmapFactory.decodeFile((String) msg.obj));
                }
                break;
            default:
                break;
        }
    }
}
