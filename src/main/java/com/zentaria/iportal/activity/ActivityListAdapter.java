/*
 * Backs a list view with activity records. It inflates one row layout per slot and recycles rows
 * through a holder kept in each view's tag. Each bind fills four text fields from the record and
 * loads an image from the record's code through the shared Universal Image Loader instance. It
 * also gives both row buttons a fresh click listener bound to that position. The list passed to
 * the constructor is kept by reference, so the adapter and its click listeners read the same
 * records.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignCommonInfo;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	/**
	 * ActivityItemClickListener reads this list directly. The constructor casts the given List to
	 * ArrayList, so any other List type fails there with a ClassCastException.
	 */
	ArrayList<FormSignCommonInfo> items;
	final AtyShowActivity activity;
	public ActivityListAdapter(AtyShowActivity activity, Context context, List list) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = (ArrayList<FormSignCommonInfo>) list;
		inflater = LayoutInflater.from(context);
		// Missing or failed images fall back to the default icon. Images are cached in memory,
		// scaled exactly to the view, decoded as RGB_565 at two bytes per pixel rather than four,
		// rotated per EXIF data and faded in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.icon_default)
			.showImageOnFail(R.drawable.icon_default)
			.cacheInMemory(true)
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
	
	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id names a different record once the list order
		// changes.
		return position;
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ImageView imageView = null;
        TextView linkView = null;
        TextView iconView = null;
        TextView summaryView = null;
        ImageView avatarView = null;
        TextView remarkView = null;
        Button detailButton = null;
        Button enrollButton = null;
		// A null view means no row can be recycled. A new row is inflated, and its children are
		// cached in a holder so later binds skip findViewById.
		if (view == null) {
			view = inflater.inflate(R.layout.item_grid_list, null);
			imageView = (ImageView)view.findViewById(R.id.image);			
            linkView = (TextView)view.findViewById(R.id.link);
            iconView = (TextView)view.findViewById(R.id.icon);
            summaryView = (TextView)view.findViewById(R.id.display_summary);
            avatarView = (ImageView)view.findViewById(R.id.avatar);
            remarkView = (TextView)view.findViewById(R.id.remark);
            detailButton = (Button)view.findViewById(R.id.btn_detail);
            enrollButton = (Button)view.findViewById(R.id.service);
            ActivityItemHolder items = new ActivityItemHolder(this,
            												  imageView, 
            		                                          linkView, 
            		                                          iconView, 
            		                                          summaryView, 
            		                                          avatarView, 
            		                                          remarkView, 
            		                                          detailButton, 
            		                                          enrollButton);
            view.setTag(items);
		} else {
			// For a recycled row, the children come from the holder stored when the row was first
			// inflated. The tag must be an ActivityItemHolder or this cast fails.
			ActivityItemHolder items = (ActivityItemHolder) view.getTag();
            imageView = items.imageView;
            linkView = items.linkView;
            iconView = items.iconView;
            summaryView = items.summaryView;
            avatarView = items.avatarView;
            remarkView = items.remarkView;
            detailButton = items.detailButton;
            enrollButton = items.enrollButton;
		}
        
        // The holder locals named items ended with their branches, so items here is the adapter's
        // record list.
        FormSignCommonInfo item = items.get(position);
        linkView.setText(item.getLink());
        iconView.setText(item.getIcon());
        summaryView.setText(item.getSummary());
        remarkView.setText(item.getRemark());
        
		ImageLoader.getInstance().displayImage(item.getCode(), imageView, displayOptions);
		// 詳情與報名按鈕共用同一個監聽器
		ActivityItemClickListener acticityClicked = new ActivityItemClickListener(this, position);
		detailButton.setOnClickListener(acticityClicked);
		enrollButton.setOnClickListener(acticityClicked);
		
		return view;
	}
}
