/*
 * Handles a tap on a carousel image according to the type of the BannerDetail at its stored index.
 * Type "1" only makes the image unclickable, and type "2" opens AtyWebView on the banner's link
 * URL. Type "3" either opens an in-app screen found through PortalLocalDao or, when its jump-in
 * flag is "0", runs a LoginTask with the banner's function name and return name. Any other type
 * does nothing.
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

/**
 * 判断用户点击的图片并做出相应的跳转
 */
public class BannerClickListener implements View.OnClickListener{
	final BannerAdapter owner;
	/**
	 * BannerAdapter has already reduced this modulo the list size, so it indexes owner.items
	 * directly.
	 */
	private int position;
	ImageView imageView;
	public BannerClickListener(BannerAdapter owner, int position, ImageView imageView) {
		this.owner = owner;
		this.position = position;
		this.imageView = imageView;
	}
	@Override
	public void onClick(View v) {
		if(owner.items.get(position).getType().equals("1")){//不跳转
			imageView.setClickable(false);
		} else if(owner.items.get(position).getType().equals("2")){
			// 需要跳转到webview的交互作用
			imageView.setClickable(true);
			Intent intent = new Intent(owner.context,AtyWebView.class);
			GridViewItem item = new GridViewItem();
			item.setFlag(1);
			item.setTitle("公告詳情");
			item.setViewUrl(owner.items.get(position).getLinkUrl());
			Intent resultintent = new Intent(owner.context,AtyWebView.class);
			resultintent.putExtra("itemInfo", item);
			owner.context.startActivity(resultintent);
		}else if(owner.items.get(position).getType().equals("3")){//点击跳转
			if(owner.items.get(position).getIsJumpin().equals("1")){//跳转系统内部
				imageView.setClickable(true);
				String linkUrl = owner.items.get(position).getLinkUrl();
				String KEY = owner.items.get(position).getKey();
				PortalLocalDao dao =new PortalLocalDao(owner.context);
				// In this branch the link URL serves as a menu-guide id; when no guide is found or
				// its MGUIFLAG is empty, the tap opens nothing.
				TMenuGuide guide = dao.queryMenuGuideById(linkUrl);
				if(guide != null && !TextUtils.isEmpty(guide.getMGUIFLAG())){
					try {
						// screenClass turns MGUIFLAG into an activity class; a
						// ClassNotFoundException is printed and no screen opens.
						Intent intent = new Intent(owner.context,PortalLocalDao.screenClass(guide.getMGUIFLAG()));
						// At most one of these extras is added. Link ids 801 and 802 are tested
						// before the class-name check, so they take precedence even for that
						// class.
						if(linkUrl.equals("801")){
							intent.putExtra("FLAG", "SalaryManualSignPersonMain");
						} else if(linkUrl.equals("802")){
							intent.putExtra("FLAG", "SalaryDailyAty");
						} else if(guide.getMGUIFLAG().equals("com.zentaria.iportal.aty.AtyLimitedSpike")){
							intent.putExtra("ActivityID", "");
						} else if(linkUrl.equals("215")){
							intent.putExtra("FLAG", "AtyPerformanceQuery");
						}
						if(KEY != null && !TextUtils.isEmpty(KEY)){
							intent.putExtra("KEY", KEY);
						}
						owner.context.startActivity(intent);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			}else if(owner.items.get(position).getIsJumpin().equals("0")){
				 // A jump-in flag other than "1" or "0" leaves the tap without effect.
				 LoginTask loginTask = new LoginTask(this);
				 loginTask.execute(new String[]{owner.items.get(position).getFunctionName(),owner.items.get(position).getFunReturnName()});
			}
			
		}
	}

}
