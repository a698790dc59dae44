/*
 * Feeds an endlessly scrolling banner strip: getCount reports Integer.MAX_VALUE, and getView maps
 * each position onto the banner list by modulo, loads the picture with ImageLoader and attaches a
 * BannerClickListener2 for that banner. With no list, it cycles through three built-in drawables
 * instead.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.BannerDetail;

import java.util.List;

public class BannerAdapter2 extends BaseAdapter {
	/**
	 * Used only when banners is null, picked by position modulo 3.
	 */
	private static final int[] fallbackImages = { R.drawable.bg_bulletin1,
			R.drawable.bg_bulletin4, R.drawable.bg_bulletin2 };
	
	Context context;
	// 数据
	List<BannerDetail> banners;
	private LayoutInflater inflater;

	private DisplayImageOptions displayOptions;

	public BannerAdapter2(Context context, List<BannerDetail> banners) {
		this.context = context;
		this.banners = banners;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Placeholder while loading, banner1 for an empty URL or a failed load, memory and disk
		// caching, and a 300 ms fade-in.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageOnLoading(this.context.getResources().getDrawable(
						R.drawable.bg_event_default))
				.showImageForEmptyUri(R.drawable.banner1)
				.showImageOnFail(R.drawable.banner1).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300));
		this.displayOptions = builder.build();

	}

	// 返回极大值以实现循环轮播
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	// 重构 view
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView = null;
		BannerViewHolder holder = null;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.adapter_banner_item, null);
			imageView = (ImageView) convertView
					.findViewById(R.id.imgContent);
			// The holder keeps the ImageView so a recycled row skips findViewById.
			holder = new BannerViewHolder(this, imageView);
			convertView.setTag(holder);
			
		} else {

			// 解析 view tag
			holder = (BannerViewHolder) convertView.getTag();
			imageView = holder.imageView;
		}

		// 如果没有广告数据 则显示默认图片
		if (banners != null) {

			// A non-null list needs at least one entry, because its size is the divisor; with 3
			// banners, position 3001 shows banner 1.
			ImageLoader.getInstance().displayImage(
					banners.get(position % banners.size()).getPicUrl(),
					imageView, displayOptions);

			// The listener gets the list index, not the raw position, since BannerClickListener2
			// calls banners.get with it.
			imageView.setOnClickListener(new BannerClickListener2(this, position
					% banners.size(), imageView));

		} else {

			imageView.setImageResource(fallbackImages[position
					% fallbackImages.length]);
			
		}

		return convertView;
	}

	
}
