package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.bean.TextPair;
import com.zentaria.iportal.R;

import java.util.List;

/**
 * Shows the second value of each TextPair item in one TextView per row.
 */
public class SimpleTextAdapter extends BaseAdapter {
	
	private Context context;
	
	private List<Object> items;
	
	private int layoutResId;
	
	private LayoutInflater inflater;
	
	public SimpleTextAdapter(Context context, List<Object> items, int layoutResId) {
		this.context = context;
		this.layoutResId = layoutResId;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		// New rows are tagged with a LabelHolder so recycled rows skip findViewById. The layout
		// must contain simple_item_text.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			textView = (TextView) convertView.findViewById(R.id.simple_item_text);
			LabelHolder holder = new LabelHolder(textView);
			convertView.setTag(holder);
		} else {
			LabelHolder holder = (LabelHolder) convertView.getTag();
			textView = holder.textView;
		}
		
		Object data = items.get(position);
		// Items that are not a TextPair leave the TextView's text unchanged.
		if (data instanceof TextPair) {
			textView.setText(((TextPair)data).getSecond());
		}
		return convertView;
	}
}
