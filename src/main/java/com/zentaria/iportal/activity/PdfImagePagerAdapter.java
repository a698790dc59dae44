/*
 * Feeds a ViewPager with PDF pages held as image URIs in the activity's list. Each page inflates a
 * layout, labels it with its page number and the total, and loads its image through the shared
 * ImageLoader. A listener drives that page's progress bar. The page count and every URI are read
 * straight from that list on each call, so positions must stay within its current size.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;

/**
 * 
 * 描述: 在线阅读 PDF 时显示各页图片的 ViewPager 适配器
 * 
 */
@SuppressWarnings("deprecation")
class PdfImagePagerAdapter extends PagerAdapter {

	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	final AtyReadPDFOnline activity;

	PdfImagePagerAdapter(AtyReadPDFOnline readPdfActivity,
			Context context) {
		this.activity = readPdfActivity;
		this.inflater = LayoutInflater.from(context);
		// Pages are cached in memory and on disk and fade in over 300 ms; RGB_565 takes two bytes
		// per pixel instead of four.
		this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).
				cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY). // 设置图片的比例类型
				bitmapConfig(Bitmap.Config.RGB_565). // 设置图片的解码格式
				considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
	}

	public void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView((View) object);
	}

	public int getCount() {
		return this.activity.list.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = this.inflater.inflate(R.layout.pdf_readonline_image,
				container, false);

		assert (itemView != null);
		ImageView imageView = (ImageView) itemView
				.findViewById(R.id.pdf_image);
		TextView imageNumTv = (TextView) itemView
				.findViewById(R.id.pdf_image_num);
		final ProgressBar progressBar = (ProgressBar) itemView
				.findViewById(R.id.pdf_loading);
		// Positions are zero-based, so the first of five pages shows "1/5".
		String showStr = (position + 1) + "/" + this.activity.list.size();
		imageNumTv.setText(showStr);
		// 加载图片,并通过监听控制进度条的显示
		ImageLoader.getInstance().displayImage(this.activity.list.get(position),
				imageView, this.displayOptions, new PdfImageLoadListener(
						this, progressBar));
		container.addView(itemView, 0);
		return itemView;
	}

	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so the key and the view match
		// by equals.
		return view.equals(object);
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}
}
