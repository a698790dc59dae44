/*
 * Supplies one row per prize record to a list, showing each record's goods name, stock and count
 * text and loading its image with Universal Image Loader. Rows are recycled: a new row is inflated
 * only when no old view is offered, and its child views are kept in a PrizeViewHolder stored as
 * the view's tag, so later binds skip the lookups.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.ProductAttribute;

import java.util.List;

public class PrizeAdapter extends BaseAdapter {

	final AtyPrizeRecords activity;

	private Context context;
	/**
	 * The adapter reads this list directly; its size and order decide the rows.
	 */
	private List<ProductAttribute> items;
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;

	public PrizeAdapter(AtyPrizeRecords a, Context context,
			List<ProductAttribute> items) {
		this.activity = a;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);

		// Empty or failing image URLs show the default goods icon; loaded images are cached in
		// memory, scaled exactly to the view, stored as RGB_565 at two bytes per pixel, rotated by
		// their EXIF data and faded in over 300 ms.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_goods_default_icon).showImageOnFail(R.drawable.ic_goods_default_icon)
				.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();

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
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PrizeViewHolder holder = null;

		if (convertView == null) {
			// The row is inflated without a parent, so the inflater does not apply layout
			// parameters from the row layout's root.
			convertView = this.inflater.inflate(R.layout.prize_item, null);

			ImageView imageview = (ImageView) convertView
					.findViewById(R.id.goods_image);
			ImageView imageview1 = (ImageView) convertView
					.findViewById(R.id.kouping);
			TextView textview = (TextView) convertView
					.findViewById(R.id.goods_name);
			TextView textview1 = (TextView) convertView
					.findViewById(R.id.stock);
			TextView textview2 = (TextView) convertView
					.findViewById(R.id.hb_number);

			holder = new PrizeViewHolder(this, imageview, imageview1, textview, textview1, textview2);

			convertView.setTag(holder);
		} else {
			holder = (PrizeViewHolder) convertView.getTag();
		}

		ProductAttribute placeCategoryItem = this.items.get(position);

		ImageView imageview = holder.goodsImage;
		ImageView imageview1 = holder.kouping;
		TextView textview = holder.goodsName;
		TextView textview1 = holder.stock;
		TextView textview2= holder.hbNumber;

		textview.setText(placeCategoryItem.getGoodsName());
		textview1.setText(placeCategoryItem.getStock());
		textview2.setText(placeCategoryItem.getHbNumber());

		// Each bind requests the current item's image for this view, replacing what a recycled row
		// showed before.
		ImageLoader.getInstance().displayImage(placeCategoryItem.getImageUrl(), imageview,
				this.imageOptions);

		return convertView;
	}

}
