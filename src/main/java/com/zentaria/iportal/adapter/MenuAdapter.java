package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.GridViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for GridViewItem menus. Each cell shows an icon, a title, a message-count badge and
 * a selection marker.
 */
public class MenuAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;
	private List<GridViewItem> items = new ArrayList<GridViewItem>();
	private LayoutInflater inflater;

	public MenuAdapter(Context context, int layoutId, List<GridViewItem> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ImageView icon, listIcon;
		TextView title;
		FrameLayout fl;
		TextView tv;

		// Child views are looked up only when a cell is first inflated, then cached in a
		// MenuViewHolder tag. Recycled cells keep whatever state their last binding left, so every
		// visibility below is set both ways.
		if (v == null) {
			v = inflater.inflate(layoutId, null);
			icon = (ImageView) v.findViewById(R.id.gv_item_cover);
			listIcon = (ImageView) v.findViewById(R.id.gv_icon);
			title = (TextView) v.findViewById(R.id.gv_item_title);
			fl = (FrameLayout) v.findViewById(R.id.rl_gv_item);
			tv = (TextView) v.findViewById(R.id.gv_item_tv);

			MenuViewHolder store = new MenuViewHolder(this, icon, listIcon, title,fl,tv);
			v.setTag(store);
		} else {
			MenuViewHolder store = (MenuViewHolder) v.getTag();
			icon = store.icon;
			listIcon = store.listIcon;
			title = store.title;
			fl = store.badgeLayout;
			tv = store.badgeText;
		}
		GridViewItem item = items.get(position);
		icon.setImageDrawable(context.getResources().getDrawable(item.getId()));
		// Titles longer than six characters, for example seven, get a 12sp text size.
		if (item.getTitle().length()>6){
			title.setTextSize(12);
		}
		title.setText(item.getTitle());
		//判断是否显示消息个数角标
		if(items.get(position).getMsgCount() == 0){
			// Only a count of exactly 0 hides the badge. Any other value shows it.
			fl.setVisibility(View.GONE);
		}else{
			fl.setVisibility(View.VISIBLE);
			// Appending "" turns the count into text, for example 5 becomes "5".
			tv.setText(items.get(position).getMsgCount()+"");
		}
		if (item.isSelected()) {
			listIcon.setVisibility(View.VISIBLE);
		} else {
			listIcon.setVisibility(View.GONE);
		}
		return v;
	}

}
