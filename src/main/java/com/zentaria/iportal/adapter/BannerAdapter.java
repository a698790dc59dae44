/*
 * Feeds an endless image carousel from a list of BannerDetail records. getCount reports
 * Integer.MAX_VALUE, and getView maps each position onto the list with position modulo the list
 * size, so the banner wraps around. With a null or empty list it cycles three local placeholder
 * drawables instead. Each bound image loads its picture URL through the shared ImageLoader. It
 * also gets a BannerClickListener holding the wrapped index, which reads items and context from
 * this adapter when the image is tapped.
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

public class BannerAdapter extends BaseAdapter {

	/**
	 * Package-visible because BannerClickListener indexes it directly with the wrapped position.
	 */
	List<BannerDetail> items;
	Context context;

	private LayoutInflater inflater;
	private static final int[] placeholderIcons = { R.drawable.app_topnewss,
			R.drawable.app_hots, R.drawable.app_hot };
	private DisplayImageOptions imageOptions;

	public BannerAdapter(Context context, List<BannerDetail> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 圖片加載選項
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(this.context.getResources().getDrawable(R.drawable.imgnull_square))
				.showImageForEmptyUri(R.drawable.imgnull).showImageOnFail(R.drawable.imgnull)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.ARGB_4444) // 图片的解码类型
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();

	}

	@Override
	public int getCount() {
		//循环显示
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw position rather than a BannerDetail, because positions run far past the
		// list size.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (null == convertView) {
			// Only a fresh view is inflated and searched; its ImageHolder tag lets a recycled view
			// skip the lookup.
			convertView = inflater.inflate(R.layout.item_banner, null);
			imageView = (ImageView) convertView.findViewById(R.id.imgView);
			convertView.setTag(new ImageHolder(this, imageView));
		} else {
			imageView = ((ImageHolder) convertView.getTag()).imageView;
		}
		if (items != null && !items.isEmpty()) {
			// With three items, position 7 maps to index 7 % 3 = 1.
			System.out.println("list.get(position % list.size()).getUrl() "+items.get(position % items.size()).getPicUrl());
			ImageLoader.getInstance().displayImage(items.get(position % items.size()).getPicUrl(),
					imageView, imageOptions);

			// setOnClickListener makes the view clickable again, which undoes a
			// setClickable(false) left by an earlier tap on a type "1" banner.
			imageView.setOnClickListener(new BannerClickListener(this, position % items.size() , imageView));
		} else {
			imageView.setImageResource(
					placeholderIcons[position % placeholderIcons.length]);
		}
		return convertView;
	}

}
