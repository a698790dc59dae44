/*
 * Lists every file under one assets folder and shows each one as a gallery cell, decoding the
 * image from assets on each bind and marking the selected cell. The constructor builds the path
 * list and finds the first selection, and getView reuses cell views through ImageHolder2 and shows
 * the mark only at selectedPosition.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.zentaria.iportal.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

// assets 目录图片列表适配器
public class AssetGalleryAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	// 文件列表
	private List<String> paths = new LinkedList<String>();

	private int selectedPosition;

	public AssetGalleryAdapter(Context context, String assetsPath, Gallery select, String selectedPath) {

		this.context = context;
		inflater = LayoutInflater.from(context);
		try {

			for (String path : context.getAssets().list(assetsPath)) {
				// Stored as folder plus "/" plus name, the same form selectedPath must have to be
				// found; for example "icons" and "a.png" give "icons/a.png".
				paths.add(assetsPath + "/" + path);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs even when listing fails; indexOf gives -1 for a path not in the list, so then
			// no cell shows the mark.
			selectedPosition = paths.indexOf(selectedPath);
		}
	}

	// 选择的编号
	public void setSelectedPosition(int position) {
		// Only the stored index changes; cells show the new mark when they are bound again.
		selectedPosition = position;
	}

	public int getCount() {
		return paths.size();
	}

	public Object getItem(int position) {
		return paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ImageHolder2 holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_gallery,
					null);
			holder = new ImageHolder2(this);
			holder.rightImage = (ImageView) convertView
					.findViewById(R.id.imgGalleryItem);
			holder.leftImage = (ImageView) convertView
					.findViewById(R.id.imgSelected);

			convertView.setTag(holder);
		} else
			holder = (ImageHolder2) convertView.getTag();

		Drawable drawable = null;
		InputStream in = null;
		try {
			in = context.getAssets().open(paths.get(position));
			// On an IOException drawable stays null, and setting null clears the image a recycled
			// cell still held.
			drawable = Drawable.createFromStream(in, "");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		holder.rightImage.setImageDrawable(drawable);

		// 显示选中标记
		if (position == selectedPosition)
			holder.leftImage.setVisibility(View.VISIBLE);
		else
			holder.leftImage.setVisibility(View.INVISIBLE);

		return convertView;
	}

}
