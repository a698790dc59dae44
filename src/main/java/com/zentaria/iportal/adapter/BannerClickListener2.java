/*
 * Handles a tap on one banner by its type string: "1" only makes the image unclickable, "2" opens
 * the link URL in AtyWebView, and "3" either opens a local screen found through PortalLocalDao or
 * runs the banner's remote action through ActionTask. Any other type does nothing.
 */
package com.zentaria.iportal.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zentaria.iportal.activity.AtyWebView;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.bean.TMenuGuide;
import com.zentaria.iportal.dao.PortalLocalDao;

public class BannerClickListener2 implements View.OnClickListener {

	/**
	 * ActionTask reads this adapter's context and the imageView field below to give feedback.
	 */
	final BannerAdapter2 adapter;
	
	private int position;

	ImageView imageView;

	public BannerClickListener2(BannerAdapter2 adapter, int position,
			ImageView imageView) {
		this.adapter = adapter;
		this.position = position;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		if (adapter.banners.get(position).getType().equals("1")) {

			imageView.setClickable(false);

		} else if (adapter.banners.get(position).getType().equals("2")) {

			imageView.setClickable(true);

			Intent intent = new Intent(adapter.context, AtyWebView.class);

			GridViewItem item = new GridViewItem();
			item.setFlag(1);
			item.setTitle("公告詳情");
			
		
			item.setViewUrl(adapter.banners.get(position)
					.getLinkUrl());
			
			Intent i = new Intent(adapter.context, AtyWebView.class);
			i.putExtra("itemInfo", item);
			
			adapter.context.startActivity(i);

		} else if (adapter.banners.get(position).getType().equals("3")) {

			if (adapter.banners.get(position).getIsJumpin().equals("1")) {

				imageView.setClickable(true);

				// For a type "3" jump, the link URL holds a menu id, which is looked up as a
				// TMenuGuide whose MGUIFLAG names the screen class.
				String menuId = adapter.banners.get(position).getLinkUrl();
				String key = adapter.banners.get(position).getKey();

				PortalLocalDao dao = new PortalLocalDao(adapter.context);
				TMenuGuide menuGuide = dao
						.queryMenuGuideById(menuId);

				if (menuGuide != null
						&& !TextUtils.isEmpty(menuGuide.getMGUIFLAG())) {

					try {

						// screenClass throws ClassNotFoundException for a name it cannot load;
						// that case is printed and no screen opens.
						Intent intent = new Intent(adapter.context,
								PortalLocalDao.screenClass(menuGuide.getMGUIFLAG()));

						// Only the first matching branch adds its extra, so the AtyLimitedSpike
						// check wins over menu id 215.
						if (menuId.equals("801")) {
							intent.putExtra("FLAG",
									"SalaryManualSignPersonMain");
						} else if (menuId.equals("802")) {
							intent.putExtra("FLAG", "SalaryDailyAty");

						} else if (menuGuide.getMGUIFLAG().equals(
								"com.zentaria.iportal.aty.AtyLimitedSpike")) {
							intent.putExtra("ActivityID", "");

						} else if(menuId.equals("215")){
							
							intent.putExtra("FLAG", "AtyPerformanceQuery");
						}

						if (key != null && !TextUtils.isEmpty(key)) {
							intent.putExtra("KEY", key);
						}

						adapter.context.startActivity(intent);

					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}

			} else if (adapter.banners.get(position).getIsJumpin()
					.equals("0")) {

				// Unlike the other branches, clickability is not set here; ActionTask makes the
				// image clickable again for codes "0", "1" and "2".
				ActionTask task = new ActionTask(this);
				task.execute(adapter.banners.get(position)
						.getFunctionName(), adapter.banners.get(position)
						.getFunReturnName());
			}
		}
	}

}
