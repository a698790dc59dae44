/*
 * Tracks the side menu's open state in is_closed. On every open, it submits a LoadMenuRunnable to
 * the activity's executor with refresh false and the current network state and user id.
 */
package com.zentaria.iportal.activity;

import com.zentaria.lib.residemenu.MenuStateListener;

class ResideMenuStateListener implements MenuStateListener {
    final AtyMain activity;

    ResideMenuStateListener(AtyMain atyMain) {
        activity = atyMain;
    }

    @Override
    public void onMenuOpened() {
        // 侧滑菜单展开
        activity.executorService.submit(new LoadMenuRunnable(activity, activity, false,
                activity.getNetworkstate(), activity.getSysUserID()));

        activity.is_closed = false;
    }

    @Override
    public void onMenuClosed() {
        // 侧滑菜单关闭
        activity.is_closed = true;
    }
}
