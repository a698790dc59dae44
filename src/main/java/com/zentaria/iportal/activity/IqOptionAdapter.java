/*
 * Adapter that binds FormSignSectionItem options to rows of the IQ test screen: a letter label,
 * the option text and an optional image from Universal Image Loader. Rows are recycled through an
 * IqOptionHolder kept in each view's tag. Each bind attaches an IqOptionClickListener given the
 * adapter, the row position and the two text views. The items list and the activity are
 * package-visible for that listener.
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
 * Uses the same row layout and view ids as the EQ adapter, but the label mapping runs to fourteen
 * options.
 */
public class IqOptionAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Options of the current question, kept as the list passed to the constructor.
     */
    List<FormSignSectionItem> items;
    private DisplayImageOptions displayOptions;
    private ImageLoadingListener imageListener = new IqFadeInImageListener();
    final AtyHappyTimeIQTest activity;

    public IqOptionAdapter(AtyHappyTimeIQTest activity, Context c, List items) {
        this.activity = activity;
        context = c;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
        // One options object for all rows: default banner on an empty or failed URI, memory and
        // disk caching, RGB_565 decoding at the exact view size, EXIF rotation and a 300 ms fade.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.banner_default)
                .showImageOnFail(R.drawable.banner_default)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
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
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IqOptionHolder holder = null;
        ImageView image = null;
        TextView label = null;
        TextView content = null;
        LinearLayout container = null;
        // Inflate and look up views only for a new row; a recycled row brings its views back from
        // the holder tag and skips findViewById.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.aty_happy_time_wisdom_stage_pk_item, null);
            image = (ImageView) convertView.findViewById(R.id.item_iamge);
            label = (TextView) convertView.findViewById(R.id.item_label);
            content = (TextView) convertView.findViewById(R.id.item_content);
            container = (LinearLayout) convertView.findViewById(R.id.layout_container);
            holder = new IqOptionHolder(this, image, label, content, container);
            convertView.setTag(holder);
        } else {
            holder = (IqOptionHolder) convertView.getTag();
            image = holder.image;
            label = holder.letterView;
            content = holder.contentView;
            container = holder.container;
        }
        FormSignSectionItem item = this.items.get(position);
        // 序号列--选择项
        if (item.getItemName() != null) {
            // Option numbers "1" to "14" map to A to N, so "10" shows "J、"; a null or any other
            // name sets no text.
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
            } else if (item.getItemName().equals("8")) {
                label.setText("H、");
            } else if (item.getItemName().equals("9")) {
                label.setText("I、");
            } else if (item.getItemName().equals("10")) {
                label.setText("J、");
            } else if (item.getItemName().equals("11")) {
                label.setText("K、");
            } else if (item.getItemName().equals("12")) {
                label.setText("L、");
            } else if (item.getItemName().equals("13")) {
                label.setText("M、");
            } else if (item.getItemName().equals("14")) {
                label.setText("N、");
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
            // Loads into this ImageView with the shared options, and the listener adds the
            // first-load fade.
            ImageLoader.getInstance().displayImage(item.getItemValue(), image, this.displayOptions,
                    this.imageListener);
        } else {
            // Only visibility changes here; the drawable and any load already started for this
            // ImageView are left as they are.
            image.setVisibility(View.GONE);
        }
        // A new listener per bind, so the click carries the position this row shows now.
        container.setOnClickListener(new IqOptionClickListener(this, position,
                label, content));
        return convertView;
    }

}
