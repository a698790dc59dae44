/*
 * When a guide's button is tapped, starts the screen named by its activity class, adding a FLAG or
 * ActivityID extra for certain menu ids or one specific class.
 */
package com.zentaria.iportal.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.dao.PortalLocalDao;

class MenuItemClickListener implements View.OnClickListener
{
  String activityClass;
  String menuId;
final GuideItemAdapter owner;

  public MenuItemClickListener(GuideItemAdapter owner, String activityClass, String menuId)
  {
this.owner = owner;
    this.activityClass = activityClass;
    this.menuId = menuId;
  }

  @Override
  public void onClick(View v)
  {
    // An empty class name does nothing. A name that screenClass cannot resolve raises
    // ClassNotFoundException, which is printed, and no screen starts.
    if (!TextUtils.isEmpty(this.activityClass))
      try
      {
        Intent intent = new Intent(this.owner.owner.context, PortalLocalDao.screenClass(this.activityClass));
        // The checks run in order and only the first match adds an extra. menuId must be non-null
        // once a class name is present.
        if (this.menuId.equals("801")) {
			intent.putExtra("FLAG", "SalaryManualSignPersonMain");
		} else if(this.menuId.equals("802")){
			intent.putExtra("FLAG", "SalaryDailyAty");
		}else if(this.activityClass.equals("com.zentaria.iportal.aty.AtyLimitedSpike")){
			intent.putExtra("ActivityID","");
		}else if(this.menuId.equals("215")){
			intent.putExtra("FLAG", "AtyPerformanceQuery");
		}
        this.owner.owner.context.startActivity(intent);
      }
      catch (ClassNotFoundException e)
      {
        e.printStackTrace();
      }
  }
}
