/*
 * Binds the psychology test's option items to recycled rows of list_ps_test_question_item. getView
 * reuses each row's PsOptionHolder. It sets the answer letter from the item name, the text from
 * the item id and an optional image from the item value, then attaches a PsOptionClickListener
 * that carries the row position. The activity and the options list are package-visible because
 * that listener reads them to score the chosen answer.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignSectionItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 适配器实现
 */
public class PsOptionAdapter extends BaseAdapter {

	final AtyHappyTimePsychologyTest activity;
	private LayoutInflater inflater;// 动态布局映射
	private Context context;
	/**
	 * Backing list, read by position. PsOptionClickListener indexes into it with the position
	 * captured when the row was bound.
	 */
	List<FormSignSectionItem> options;
	private DisplayImageOptions displayOptions;
	/**
	 * Also fades each URI in for 500 ms on its first completed load, in addition to the displayer
	 * set below.
	 */
	private ImageLoadingListener displayListener = new ImageFadeInListener();

	public PsOptionAdapter( AtyHappyTimePsychologyTest activity, Context context, List list) {
		super();
		this.activity = activity;
		this.context = context;
		this.options = list;
		inflater = LayoutInflater.from(activity);
		// Built once per adapter and reused for every row: stub drawable while loading and for an
		// empty URI, memory and disk caching, exact scaling, RGB_565 bitmaps.
		displayOptions = // 配置DisplayImageOptions对象
				new DisplayImageOptions.Builder()
						.showStubImage(
								R.drawable.ic_stub)// 设置图片在下载期间显示的图片
						.showImageForEmptyUri(
								R.drawable.ic_stub)// 设置图片Uri为空的时候显示的图片
						.cacheInMemory(
								true)// 设置下载的图片是否缓存在内存中
						.cacheOnDisc(
								true)// 设置下载的图片是否缓存在SD卡中
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(
								300))// 添加一个显示样式
						.build();
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		TextView  letterView;
		TextView contentView;
		LinearLayout container;

		PsOptionHolder viewHolder;
		// A fresh row has its child views looked up once and stored in a holder tag. A recycled
		// row takes them back from that tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_ps_test_question_item, null);

			image = (ImageView) convertView.findViewById(R.id.iv_ps_test_library);
			letterView = (TextView) convertView.findViewById(R.id.tv_ps_test_letter);
			contentView = (TextView) convertView.findViewById(R.id.tv_ps_test_content);
			container = (LinearLayout) convertView.findViewById(R.id.rl_ps_test_container);

			viewHolder = new PsOptionHolder(this, image, letterView, contentView, container);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PsOptionHolder) convertView.getTag();
			image = viewHolder.image;
			letterView = viewHolder.letterView;
			contentView = viewHolder.contentView;
			container = viewHolder.container;
		}

		FormSignSectionItem item = options.get(position);
		// Names "1" to "7" map to letters A to G. Any other name, or null, leaves the letter as it
		// was, so a recycled row keeps its previous letter.
		if (item.getItemName() != null) {
			if (item.getItemName().equals("1")) {
				letterView.setText("A、");
			} else if (item.getItemName().equals("2")) {
				letterView.setText("B、");
			} else if (item.getItemName().equals("3")) {
				letterView.setText("C、");
			} else if (item.getItemName().equals("4")) {
				letterView.setText("D、");
			} else if (item.getItemName().equals("5")) {
				letterView.setText("E、");
			} else if (item.getItemName().equals("6")) {
				letterView.setText("F、");
			} else if (item.getItemName().equals("7")) {
				letterView.setText("G、");
			}
		}

		// A null item id likewise keeps whatever text a recycled row already shows.
		if (item.getItemId() != null) {
			contentView.setText(item.getItemId());
		}

		// Only an item with a non-empty getItemValue() loads an image. Other items hide the image
		// view.
		if (!TextUtils.isEmpty(item.getItemValue())) {
			image.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(item.getItemValue(), image, displayOptions, displayListener);
		} else {
			// Cancelling stops a pending load, started for the row's previous item, from later
			// filling this reused ImageView.
			ImageLoader.getInstance().cancelDisplayTask(image);
			image.setVisibility(View.GONE);
		}

		// A new listener on each bind captures the current position, so a recycled container
		// always answers for the item it now shows.
		container.setOnClickListener(new PsOptionClickListener(this, position, letterView, contentView));

		return convertView;

	}
}
