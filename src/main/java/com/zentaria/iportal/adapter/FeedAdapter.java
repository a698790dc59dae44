/*
 * Builds the feed list: when layoutResId is 1, row 0 is a self-scrolling banner strip and every
 * later row is a notice card filled from a CategoryDetail. Each entry of items is a map keyed by
 * its own row index, so row 0 holds the banners at key 0 and row n holds its CategoryDetail at key
 * n. Taps on a card go to FeedItemClickListener, which reads and replaces entries in the same
 * list.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.android.widget.CircleFlowIndicator;
import com.zentaria.android.widget.ViewFlow;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.BannerDetail;
import com.zentaria.iportal.bean.CategoryDetail;

import java.util.List;
import java.util.Map;

public class FeedAdapter extends BaseAdapter {


	Context context;

	/**
	 * Row n's map must hold its value under key n; getView and both click paths read it with the
	 * row index as the key.
	 */
	List<Map<Integer, Object>> items;

	private int layoutResId;
	
	/**
	 * Read by FeedItemClickListener when it builds the like request.
	 */
	String account;

	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	public FeedAdapter(Context context, List<Map<Integer, Object>> items, int layoutResId,String account) {
		
		this.context = context;
		this.items = items;
		this.layoutResId = layoutResId;
		this.account=account;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(context.getResources().getDrawable(R.drawable.bg_my_avatar_default))
				.showImageForEmptyUri(R.drawable.bg_my_avatar_default)
				.showImageOnFail(R.drawable.empty_photo)
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		
		Log.d(" pppppp == position  ",position+"");
		
		// Each call inflates a new view and ignores any recycled one, so no row state carries
		// over.
		if(position==0&&layoutResId==1)
		{
			View viewGroup= inflater.inflate(R.layout.adapter_feed_banner, null);
			
			ViewFlow viewFlow = (ViewFlow)viewGroup.findViewById(R.id.viewflow);
			CircleFlowIndicator flowIndicator=(CircleFlowIndicator)viewGroup.findViewById(R.id.viewflowindic);
			
			// Unchecked cast; row 0's map must hold a List<BannerDetail> at key 0.
			List<BannerDetail> banners = (List<BannerDetail>) items.get(0).get(0);
			viewFlow.setAdapter(new BannerAdapter2(context, banners));
			viewFlow.setmSideBuffer(banners.size()); // 实际的图片张数
			viewFlow.setFlowIndicator(flowIndicator);
			viewFlow.setTimeSpan(3000);
			// With 3 banners, position 3000 maps to 3000 % 3 = 0, so the strip opens on the first
			// banner.
			viewFlow.setSelection(3000); // 设置初始位置
			viewFlow.startAutoFlowTimer(); // 启动自动播放
			convertView=viewGroup;
		}

		else if(position!=0&&layoutResId==1)
		{

			convertView=inflater.inflate(R.layout.adapter_feed_10,null);
			LinearLayout layoutItem=(LinearLayout)convertView.findViewById(R.id.layoutItem);
			ImageView imgIcon=(ImageView)convertView.findViewById(R.id.imgIcon);
			TextView tvTop=(TextView)convertView.findViewById(R.id.tvTop);
			TextView tvBottom=(TextView)convertView.findViewById(R.id.tvBottom);
			TextView tvTopmiddle=(TextView)convertView.findViewById(R.id.tvTopmiddle);
		
		    ImageView imgView=(ImageView)convertView.findViewById(R.id.imgView);
		    ImageView imgLike=(ImageView)convertView.findViewById(R.id.imgLike);
		    
			TextView tvLike=(TextView)convertView.findViewById(R.id.tvLike);
			TextView tvView=(TextView)convertView.findViewById(R.id.tvView);
			
			
			Map<Integer,Object>  map =	items.get(position);
			
			// The getters serve other purposes than their names: icon is the view count, remark
			// the like count, url the liked flag, code the title, name the middle line, type the
			// bottom line and status the image URL.
			CategoryDetail categoryDetail=(CategoryDetail)map.get(position);
			
			// Two separate listeners share the same views; each one dispatches on the id of the
			// view tapped.
			layoutItem.setOnClickListener(new FeedItemClickListener(this,position, tvTop, imgLike, tvLike, tvView));
			
			imgLike.setOnClickListener(new FeedItemClickListener(this,position, tvTop, imgLike, tvLike, tvView));
		
			
			if (categoryDetail.getIcon() != null) {
				tvView.setText(categoryDetail.getIcon());
			}
			if (categoryDetail.getRemark() != null) {
				tvLike.setText(categoryDetail.getRemark());
			}
			// url "1" marks the notice as liked, which FeedItemClickListener checks before sending
			// another like.
			if (categoryDetail.getUrl().equals("1")) {
				imgLike.setBackground(context.getResources().getDrawable(
						R.drawable.item_icon_like));
			} else {
				imgLike.setBackground(context.getResources().getDrawable(
						R.drawable.item_icon_love));
			}
			
			if (categoryDetail.getCode() != null) {
				tvTop.setText(categoryDetail.getCode());
			}
			// subtitle "1" adds the red marker at the right of the title, "0" removes any, and
			// other values keep the layout's default.
			if (categoryDetail.getSubtitle().equals("0")) {
				tvTop.setCompoundDrawables(null, null, null, null);
			} else if (categoryDetail.getSubtitle().equals("1")) {
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.item_icon_new_red);
				// setCompoundDrawables draws with the drawable's own bounds, so they are set to
				// its natural size first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tvTop.setCompoundDrawables(null, null, drawable, null);
			}
			if (categoryDetail.getType() != null) {
				tvBottom.setText(categoryDetail.getType());
			}
			if (categoryDetail.getName() != null) {
				tvTopmiddle.setText(categoryDetail.getName());
			}
			if (categoryDetail.getStatus() != null) {
				ImageLoader.getInstance().displayImage(categoryDetail.getStatus(), imgIcon,displayOptions);
			}
		}
		
		return convertView;

	}

	

}
