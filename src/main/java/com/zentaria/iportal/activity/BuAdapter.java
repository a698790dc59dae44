/*
 * Grid adapter that shows one tappable cell per string pair, using each pair's first value as the
 * label. getView inflates the cell layout only when no recycled view is passed in and keeps its
 * text view in a CellHolder stored as the view's tag, then rebinds the label, colours and a new
 * CellSelectListener on every call.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.StringPair;

import java.util.List;

class BuAdapter extends BaseAdapter {
	List<StringPair> items;
	Context context;
	private LayoutInflater inflater;
	private int layoutId;

	public BuAdapter(FilterDialog dialog, Context context,
			List<StringPair> items, int layoutId) {
		super();
		this.dialog = dialog;
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	final FilterDialog dialog;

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
		View view = convertView;
		TextView text;
		if (view == null) {
			view = inflater.inflate(layoutId, null);
			text = (TextView) view.findViewById(R.id.filterbu_item_text);
			CellHolder viewHolder = new CellHolder(this,text);
			view.setTag(viewHolder);
		} else {
			CellHolder viewHolder = (CellHolder) view.getTag();
			text = viewHolder.textView;
		}
		// A pair with a null first value leaves the label untouched, so a recycled cell keeps the
		// text of the row it showed before.
		StringPair pair = items.get(position);
		if (pair.getFirst() != null) {
			text.setText(pair.getFirst());
		}
		
		// Style and listener are reset on each bind, so a recycled cell starts green again and its
		// listener carries the current position, not the one it was built for.
		text.setBackground(context.getResources().getDrawable(R.drawable.green_border_bg));
		text.setTextColor(context.getResources().getColor(R.color.green));
		text.setOnClickListener(new CellSelectListener(this, position, text));
		
		return view;
	}

}
