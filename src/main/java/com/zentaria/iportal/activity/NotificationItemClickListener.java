/*
 * Opens a screen when a notification row is tapped. The row index picks a PushData from
 * owner.notifications. moduleId "-8" opens AtyAbout directly. Any other non-empty id is looked up
 * through PortalLocalDao, its MGUIFLAG class name is turned into an Activity class, some modules
 * get an extra, and that screen is started. An empty moduleId does nothing.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.PushData;
import com.zentaria.iportal.bean.TMenuGuide;
import com.zentaria.iportal.dao.PortalLocalDao;

class NotificationItemClickListener implements AdapterView.OnItemClickListener{

    final FrgNotification  owner;

    NotificationItemClickListener(FrgNotification notification){
        owner = notification;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Taps at an index at or beyond the data size are ignored.
        if(i < owner.notifications.size()){
            PushData pd = owner.notifications.get(i);
            String moduleId = pd.getModuleId();
            if(!TextUtils.isEmpty(moduleId)){
                if(moduleId.equals("-8")){
                    Intent intent = new Intent(owner.getActivity(), AtyAbout.class);
                    owner.startActivity(intent);
                }else{
                    PortalLocalDao dao = new PortalLocalDao(owner.getActivity());
                    TMenuGuide bean = dao.queryMenuGuideById(moduleId);
                    // If no menu entry matches or its class name is empty, nothing happens.
                    if(bean != null && !TextUtils.isEmpty(bean.getMGUIFLAG())){
                        try {
                            // screenClass turns MGUIFLAG into a Class. A ClassNotFoundException
                            // only prints its trace, and no screen opens.
                            Class clazz = PortalLocalDao.screenClass(bean.getMGUIFLAG());
                            Intent intent = new Intent(owner.getActivity(), clazz);

                            // The checks run in order and only the first match adds an extra.
                            // Modules 801 and 802 win over the AtyLimitedSpike class-name check,
                            // and 215 is reached only after it. Any other module starts with no
                            // extra.
                            if (moduleId.equals("801")) {
                                intent.putExtra("FLAG", "SalaryManualSignPersonMain");
                            } else if(moduleId.equals("802")){
                                intent.putExtra("FLAG", "SalaryDailyAty");
                            } else if (bean.getMGUIFLAG().equals("com.zentaria.iportal.aty.AtyLimitedSpike")) {
                                intent.putExtra("ActivityID", "");
                            } else if(moduleId.equals("215")){
                                intent.putExtra("FLAG", "AtyPerformanceQuery");
                            }
                            owner.startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
