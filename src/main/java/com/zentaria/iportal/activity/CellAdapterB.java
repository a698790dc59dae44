/*
 * Binds FilterDialog's list of StringPair items to toggle-style cells, each labelled with the
 * pair's first value. A CellViewHolderB stored as the view tag lets recycled cells skip
 * findViewById. Each bind restores the gray, unselected look and installs a fresh
 * CellSelectListenerC. That listener adds or removes the pair in the owner's selectedStatuses.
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

class CellAdapterB extends BaseAdapter {

	/**
	 * The dialog whose selectedStatuses list CellSelectListenerC changes through this adapter.
	 */
	final FilterDialog owner;
	public CellAdapterB(FilterDialog owner,Context context, List items, int layoutId) {
		this.owner = owner;
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	Context context;						// 上下文,非activity的话，一般用getApplicationContext
	/**
	 * Assigned from a raw List, so an element is only treated as a StringPair when getView or the
	 * click listener fetches it.
	 */
	List<StringPair> items;									// 数据
	private int layoutId;                   // 子项布局ID
	private LayoutInflater inflater;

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
	public View getView(int position, View cellView, ViewGroup viewGroup) {
		TextView textView;
		if (cellView == null) {
			cellView = inflater.inflate(this.layoutId, null);   // 如果需要子项实现了checkable，则此处需要返回checkable实现类，比如LinearLayout,RelativeLayout等
			textView = (TextView) cellView.findViewById(R.id.toggleButton);
			cellView.setTag(new CellViewHolderB(this,textView));
		} else {
			CellViewHolderB cellHolder = (CellViewHolderB) cellView.getTag();
			textView = cellHolder.textView;
		}

		// When the first value is null no text is set, and a recycled cell keeps its earlier
		// label.
		StringPair pair = items.get(position);
		if (pair.getFirst() != null)
			textView.setText(pair.getFirst());

		textView.setBackground(context.getResources().getDrawable(
				R.drawable.item_gray));
		textView.setTextColor(context.getResources().getColor(R.color.system_front_normal));
		// Each listener starts in state "1", consistent with the gray style applied just above.
		textView.setOnClickListener(new CellSelectListenerC(this,position,
				textView));

		return cellView;

	}

}
