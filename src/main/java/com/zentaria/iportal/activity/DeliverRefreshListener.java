/*
 * Forwards refresh events to AtyNoticeDeliver. onRefreshStart sets flag1 to "0" and calls
 * initData, and onRefreshEnd raises page by one and passes that page to initDataDown.
 */
package com.zentaria.iportal.activity;

import com.zentaria.lib.charon.pulltorefreshlistview.OnMyNoticeListener;

class DeliverRefreshListener implements OnMyNoticeListener
{
    final AtyNoticeDeliver deliver;
    DeliverRefreshListener(AtyNoticeDeliver atynoticedeliver)
    {
        super();
        deliver = atynoticedeliver;
    }

    public void onRefreshEnd()
    {
        deliver.page = 1 + deliver.page;
        deliver.initDataDown(deliver.flag, deliver.page);
    }

    public void onRefreshStart()
    {
        deliver.flag1 = "0";
        deliver.initData(deliver.flag);
    }
}
