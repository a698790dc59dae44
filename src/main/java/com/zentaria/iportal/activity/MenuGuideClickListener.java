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

        PortalLocalDao localPortalLocalDao = new PortalLocalDao(activity);
        // Guide codes that are not found in the local table do nothing.
        TMenuGuide localTMenuGuide = localPortalLocalDao.queryMenuGuideById(guideCode);
        if (localTMenuGuide == null)
            return;

        if (!TextUtils.isEmpty(localTMenuGuide.getMGUIFLAG())) {
            try {
                // MGUIFLAG must be a fully qualified activity class name. A name that does not
                // resolve is logged and the click is ignored.
                Intent localIntent = new Intent(activity, PortalLocalDao.screenClass(localTMenuGuide.getMGUIFLAG()));
                // The checks run in order, so codes 801 and 802 take priority over the
                // AtyLimitedSpike class match. Code 215 is checked last.
                if (guideCode.equals("801")) {
                    localIntent.putExtra("FLAG", "SalaryManualSignPersonMain");
                } else if (guideCode.equals("802")) {
                    localIntent.putExtra("FLAG", "SalaryDailyAty");
                } else if (localTMenuGuide.getMGUIFLAG()
                        .equals("com.zentaria.iportal.aty.AtyLimitedSpike")) {
                    localIntent.putExtra("ActivityID", "");
                } else if (guideCode.equals("215")) {
                    localIntent.putExtra("FLAG", "AtyPerformanceQuery");
                }
                activity.startActivity(localIntent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
