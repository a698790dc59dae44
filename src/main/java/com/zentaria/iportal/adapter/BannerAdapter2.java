package com.zentaria.iportal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.BannerDetail;

import java.util.List;

public class BannerAdapter2 extends BaseAdapter {
	/**
	 * Used only when banners is null, picked by position % 3.
	 */
	private static final int[] fallbackImages = { R.drawable.bg_bulletin1,
			R.drawable.bg_bulletin4, R.drawable.bg_bulletin2 };
	
	Context context;
	// 数据
	List<BannerDetail> banners;
	private LayoutInflater inflater;

	private d_2 displayOptions;

	public BannerAdapter2(Context context, List<BannerDetail> banners) {
		this.context = context;
		this.banners = banners;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		f_2 builder = new f_2()
				.a(this.context.getResources().getDrawable(
						R.drawable.bg_event_default))
				.a(2130837558)
				.b(2130837558).a(true).b(true)
				.a(com.a.a.b.a.e.EXACTLY).a(Bitmap.Config.RGB_565).c(true)
				.a(new com.a.a.b.c.b(300));
		this.displayOptions = builder.a();

	}

	// 返回极大值以实现循环轮播
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		// Returns the raw looped position, not a banner.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	// 重构 view
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView = null;
		BannerViewHolder holder = null;

		// Recycled views reuse the ImageView kept in their BannerViewHolder tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.adapter_banner_item, null);
			imageView = (ImageView) convertView
					.findViewById(R.id.imgContent);
			holder = new BannerViewHolder(this, imageView);
			convertView.setTag(holder);
			
		} else {

			// 解析 view tag
			holder = (BannerViewHolder) convertView.getTag();
			imageView = holder.imageView;
		}

		// 如果没有广告数据 则显示默认图片
		if (banners != null) {

			// A huge position folds back onto a real banner, e.g. 3001 with 3 banners gives index
			// 1. banners must be null or non-empty, since size 0 divides by zero.
			g_2.a().a(
					banners.get(position % banners.size()).getPicUrl(),
					imageView, displayOptions);

			// The folded index is passed because BannerClickListener2 indexes banners directly.
			imageView.setOnClickListener(new BannerClickListener2(this, position
					% banners.size(), imageView));

		} else {

			imageView.setImageResource(fallbackImages[position
					% fallbackImages.length]);
			
		}

		return convertView;
	}

	
}
