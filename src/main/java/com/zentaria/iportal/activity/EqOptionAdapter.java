/*
 * Adapter that turns a list of FormSignSectionItem options into rows of the EQ test screen: a
 * letter label, the option text and an optional image loaded through Universal Image Loader. Rows
 * are recycled through ViewHolder tags. Each bind attaches an OptionClickListener that carries the
 * row position, so the click side reads the chosen item back from the shared items list. The items
 * list and the activity are package-visible so that listener can reach them.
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

/****************************************
 * 测试界面EQ选择项适配器
 ****************************************/
public class EqOptionAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Options of the current question, kept as the list passed to the constructor, so the caller's
	 * later changes show on the next getView.
	 */
	List<FormSignSectionItem> items;
	private DisplayImageOptions displayOptions;
	private ImageLoadingListener imageListener = new EqFadeInImageListener();
	final AtyHappyTimeEQTest activity;

	public EqOptionAdapter(AtyHappyTimeEQTest activity, Context c, List items) {
		this.activity = activity;
		context = c;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
		// One options object for all rows: the default banner is shown for an empty or failed URI,
		// and bitmaps are cached in memory and on disk. They are decoded in RGB_565 (two bytes per
		// pixel) at the exact view size, rotated by EXIF orientation and shown with a 300 ms fade.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.banner_default)
				.showImageOnFail(R.drawable.banner_default).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).displayer(new FadeInBitmapDisplayer(300))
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

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		ImageView image = null;
		TextView label = null;
		TextView content = null;
		LinearLayout container = null;
		// With no recycled row, inflate one, look its views up once and keep them in a ViewHolder
		// tag; otherwise take the views back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.aty_happy_time_wisdom_stage_pk_item,
					null);
			image = (ImageView) convertView.findViewById(R.id.item_iamge);
			label = (TextView) convertView.findViewById(R.id.item_label);
			content = (TextView) convertView.findViewById(R.id.item_content);
			container = (LinearLayout) convertView
					.findViewById(R.id.layout_container);
			holder = new ViewHolder(this, image, label, content, container);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			image = holder.image;
			label = holder.label;
			content = holder.content;
			container = holder.container;
		}
		FormSignSectionItem item = items.get(position);
		// 序号列--选择项
		if (item.getItemName() != null) {
			// itemName holds the option number: "1" to "7" become A to G, and any other value sets
			// no text.
			if (item.getItemName().equals("1")) {
				label.setText("A、");
			} else if (item.getItemName().equals("2")) {
				label.setText("B、");
			} else if (item.getItemName().equals("3")) {
				label.setText("C、");
			} else if (item.getItemName().equals("4")) {
				label.setText("D、");
			} else if (item.getItemName().equals("5")) {
				label.setText("E、");
			} else if (item.getItemName().equals("6")) {
				label.setText("F、");
			} else if (item.getItemName().equals("7")) {
				label.setText("G、");
			}
		}

		// 名称

		if (item.getItemId() != null) {
			content.setText(item.getItemId());
		}

		// 附件显示--图标
		if (!TextUtils.isEmpty(item.getItemValue())) {
			// An empty value skips loading and hides the image.
			image.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(item.getItemValue(), image, displayOptions,imageListener);
		} else {
			// Cancel any load still pending for this recycled ImageView, so an earlier option's
			// image cannot arrive after the view is cleared.
			ImageLoader.getInstance().cancelDisplayTask(image);
			image.setImageDrawable(null);
			image.setVisibility(View.GONE);
		}
		// A new listener per bind captures the current position, so a recycled row answers for the
		// option it shows now.
		container.setOnClickListener(new OptionClickListener(this,position, label, content));
		return convertView;
	}

}
