/*
 * Supplies the rows of the limited-time sale list, one per SpikeList item, and reuses row views
 * through a SpikeViewHolder kept in each view's tag. Each bind fills the name, detail and two
 * count labels. It then sets the button's background, text and click listener from the activity
 * status and starts an image load with the shared display options. A click listener stores its
 * row's button as the adapter's current button.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.SpikeList;

import java.util.List;

/** 限时秒杀适配器 */
public class SpikeListAdapter extends BaseAdapter {
	/**
	 * The list is held as passed, not copied; later changes to it show only after the adapter is
	 * notified.
	 */
	private List<SpikeList> items;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	/**
	 * Set by SpikeClickListener when it is built and on each click; null until a row with status
	 * "1" is bound.
	 */
	private Button currentButton;
	final AtyLimitedSpike spike;
	private ImageLoadingListener loadingListener = new SpikeImageLoadingListener();

	public SpikeListAdapter( final AtyLimitedSpike spike,List<SpikeList> items) {
		this.spike = spike;
		this.items = items;
	    inflater = (LayoutInflater) spike.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One set of options serves every row: a loading placeholder, a default image for empty or
		// failed URLs, memory and disk caching, exact scaling, RGB_565 decoding at two bytes per
		// pixel, EXIF orientation and a 300 ms fade-in.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(spike.getResources().getDrawable(R.drawable.defalutimg_loading))
				.showImageForEmptyUri(R.drawable.defalutimg).showImageOnFail(R.drawable.defalutimg).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300))
				.build(); // 设置图片的解码类型
		
	}
    
	final Button getCurrentButton() {
		return currentButton;
	}

	final void setCurrentButton(Button view) {
		this.currentButton = view;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when items are inserted or removed.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;
		final TextView nameView;
		final TextView countView;
		final TextView morentimeView;
		final TextView timeView;
		final Button timeButton;
		// A new row is inflated with a null parent, so layout params on its XML root are not
		// applied; its child views are looked up once and kept in the holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.spike_item, null);
			imgView = (ImageView) convertView.findViewById(R.id.spikeitem_imgview);
			nameView = (TextView) convertView.findViewById(R.id.spikename_item_textview);
			countView = (TextView) convertView.findViewById(R.id.spikename_item_textviewdesc);
			morentimeView = (TextView) convertView.findViewById(R.id.vouchervalue_item_textview);
			timeView = (TextView) convertView.findViewById(R.id.vouchertime_item_textview);
			ProgressBar progressBar = ((ProgressBar) convertView.findViewById(R.id.item_progressbar));
			timeButton = (Button) convertView.findViewById(R.id.spike_timer_btn_item);
			SpikeViewHolder holder = new SpikeViewHolder(this,imgView,nameView,countView,morentimeView,timeView,progressBar,timeButton);
			convertView.setTag(holder);
		} else {
			// A recycled row still holds the previous item's text, button state and listener, so
			// each of them is set again below.
			SpikeViewHolder holder = (SpikeViewHolder) convertView.getTag();
			imgView = holder.imageView;
			nameView = holder.nameView;
			countView = holder.detailView;
			morentimeView = holder.maxNumView;
			timeView = holder.restNumView;
			ProgressBar progressBar = holder.progressBar;
			timeButton = holder.timeButton;
		}
		// The local named imageView is the SpikeList item for this position, not a view.
		SpikeList imageView = items.get(position);	
		nameView.setText(imageView.getActivityName());
		countView.setText(imageView.getActivityDetail());
		morentimeView.setText(imageView.getMaxNum());
		timeView.setText(imageView.getRestNum());
		
		// Statuses "2" and "0" get the inactive background and no listener, and "1" gets the
		// primary background and a listener for this item's id; any other value leaves the
		// recycled button's earlier look and listener in place.
		if (items.get(position).getActivityStatus().equals("2")) {
			timeButton.setBackgroundResource(R.drawable.alreadyspike);
			timeButton.setText("秒殺結束");
			timeButton.setOnClickListener(null);
		}else if(items.get(position).getActivityStatus().equals("1")){
			timeButton.setBackgroundResource(R.drawable.btn_primary);
			timeButton.setText("馬上搶");
			timeButton.setOnClickListener(new SpikeClickListener(this,timeButton,imageView.getActivityID()));
		}else if(items.get(position).getActivityStatus().equals("0")){
			timeButton.setBackgroundResource(R.drawable.alreadyspike);
			timeButton.setText("馬上開始");
			timeButton.setOnClickListener(null);
		}
		// An empty URL shows the default image, as set in displayOptions.
		ImageLoader.getInstance().displayImage(imageView.getActivityURL(), imgView, displayOptions);
		return convertView;
	}
}
