/*
 * Opens the screen configured for one home-menu entry. On each click, the guide code given at
 * construction is looked up in the local database. That entry's MGUIFLAG is then resolved to an
 * activity class through PortalLocalDao.screenClass.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.bean.TMenuGuide;
import com.zentaria.iportal.dao.PortalLocalDao;

/**
 * 首页菜单入口点击响应
 *
 */
class MenuGuideClickListener implements View.OnClickListener {
    final AtyMain activity;

    private String guideCode;

    public MenuGuideClickListener(AtyMain parent, String str) {
        this.activity = parent;
        this.guideCode = str;
    }

    @Override
    public void onClick(View v) {

        PortalLocalDao dao = new PortalLocalDao(activity);
        TMenuGuide guide = dao.queryMenuGuideById(guideCode);
        if (guide == null)
            return;

        if (!TextUtils.isEmpty(guide.getMGUIFLAG())) {
            try {
                Intent intent = new Intent(activity, PortalLocalDao.screenClass(guide.getMGUIFLAG()));
                // Codes are tested before the class name. A guide with code "801", "802" or "215"
                // therefore gets its FLAG extra even when its class is the limited-spike screen,
                // which otherwise gets an empty ActivityID.
                if (guideCode.equals("801")) {
                    intent.putExtra("FLAG", "SalaryManualSignPersonMain");
                } else if (guideCode.equals("802")) {
                    intent.putExtra("FLAG", "SalaryDailyAty");
                } else if (guide.getMGUIFLAG()
                        .equals("com.zentaria.iportal.aty.AtyLimitedSpike")) {
                    intent.putExtra("ActivityID", "");
                } else if (guideCode.equals("215")) {
                    intent.putExtra("FLAG", "AtyPerformanceQuery");
                }
                activity.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
