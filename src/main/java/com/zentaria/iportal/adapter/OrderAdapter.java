/*
 * Binds order rows to a list view, reusing row views through OrderViewHolder and rebinding every
 * field on each call. Each detail button gets an OrderDetailClickListener that calls back into
 * openWebPage with the row's detail URL, and the image loads through ImageLoader with a shared
 * first-time fade listener.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentaria.iportal.R;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.activity.AtyWebView;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.bean.ProductItem;
import com.zentaria.iportal.api.ToastUtil;

import java.util.List;

/**
 * List adapter for order rows. Each row shows a title, date and message, an image loaded through
 * ImageLoader, and a detail button.
 */
public class OrderAdapter extends BaseAdapter {

	private List<ProductItem> orders;
	private int layoutResId;

	private LayoutInflater inflater;

	/**
	 * One FadeInImageListener2 per adapter; its record of shown URIs is static, so an image faded
	 * in anywhere is not faded again.
	 */
	ImageLoadingListener imageListener;

	DisplayImageOptions displayOptions;

	private Context context;

	public OrderAdapter(Context context, List<ProductItem> orders,
			int layoutResId) {
		this.context = context;
		this.orders = orders;
		this.layoutResId = layoutResId;
		this.imageListener = new FadeInImageListener2();

		// No loading placeholder is set here, unlike the banner options; bg_event_default covers
		// an empty URL and a failed load.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_event_default)
				.showImageOnFail(R.drawable.bg_event_default).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300));
		this.displayOptions = builder.build();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * The first argument is used as the web view's URL, since OrderDetailClickListener passes the
	 * detail URL.
	 */
	final void openWebPage(String id, String title) {

		if (SettingsStore.isNetworkState(this.context)) {
			GridViewItem item = new GridViewItem();
			item.setFlag(1);
			item.setTitle(title);
			item.setViewUrl(id);
			Intent intent = new Intent(context, AtyWebView.class);
			intent.putExtra("itemInfo", item);
			// NEW_TASK lets the activity start even when context is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else
			ToastUtil.showToast(context,
					context.getResources()
							.getString(R.string.toast_no_network), Toast.LENGTH_SHORT);
	}

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int position) {
		return orders.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ProductItem orderItem = orders.get(position);

		TextView txtTitle = null;
		TextView txtDate = null;
		TextView txtMessage = null;
		ImageView imgIcon = null;
		Button btnDetail = null;
		OrderViewHolder viewHolder = null;

		if (convertView == null) {
			// Inflated with a null parent, so the root's layout parameters from the XML are not
			// applied.
			convertView = inflater.inflate(layoutResId, null);

			txtTitle = (TextView) convertView
					.findViewById(R.id.tvOrderTitle);
			txtDate = (TextView) convertView.findViewById(R.id.tvOrderDate);
			txtMessage = (TextView) convertView
					.findViewById(R.id.tvOrderMessage);
			imgIcon = (ImageView) convertView
					.findViewById(R.id.imgIcon);
			btnDetail = (Button) convertView
					.findViewById(R.id.btnOrderDetail);

			viewHolder = new OrderViewHolder(this, txtTitle, txtDate, txtMessage,
					imgIcon, btnDetail);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row's tag is the OrderViewHolder set when it was first inflated, so its
			// views come back without findViewById.
			viewHolder = (OrderViewHolder) convertView.getTag();

			txtTitle = viewHolder.getTitleView();
			txtDate = viewHolder.getSubtitleView();
			txtMessage = viewHolder.getDetailView();
			imgIcon = viewHolder.getImageView();
			btnDetail = viewHolder.getActionButton();
		}

		// Set on every bind, because a recycled row would otherwise keep the listener of the order
		// it showed before.
		btnDetail.setOnClickListener(new OrderDetailClickListener(this, orderItem
				.getDetailUrl()));
		ImageLoader.getInstance().displayImage(orderItem.getImageUrl(), imgIcon, displayOptions,
				imageListener);

		// Empty fields are written as "" rather than skipped, so a recycled row never shows the
		// previous order's text.
		if (!TextUtils.isEmpty(orderItem.getTitle())) {
			txtTitle.setText(orderItem.getTitle());
		} else {
			txtTitle.setText("");
		}
		if (!TextUtils.isEmpty(orderItem.getDate())) {
			txtDate.setText(orderItem.getDate());
		} else {
			txtDate.setText("");
		}
		if (!TextUtils.isEmpty(orderItem.getMessage())) {
			txtMessage.setText(orderItem.getMessage());
		} else {
			txtMessage.setText("");
		}
		return convertView;
	}

	
}
