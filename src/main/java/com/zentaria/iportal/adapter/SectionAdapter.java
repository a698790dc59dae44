/*
 * Lists FormSignOption rows in a section, inflating a layout chosen by the caller for each row.
 * Only the first row shows the section icon and name. Every row shows its option id, a number
 * badge whose colour cycles with the position, and its value. The value gets a mark and blue text
 * when it equals the selected key given at construction. Views are reused through
 * SectionViewHolder, so each bind sets every visibility and colour again.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignOption;

import java.util.List;

public class SectionAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The layout must contain the ids getView looks up, from section_item_name to iv_mark;
	 * findViewById returns null for any that are missing.
	 */
	private int layoutId;
	private List<FormSignOption> items;
	private LayoutInflater inflater;
	/**
	 * Set in the constructor and compared with each option's value to decide which row is
	 * highlighted.
	 */
	private String selectedKey;

	public SectionAdapter(Context context, List<FormSignOption> items,
			int layoutId, String selectedKey) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
		this.selectedKey = selectedKey;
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
		// The id is just the position; getItem returns the FormSignOption itself.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		TextView tvOptionName;
		TextView tvOptionId;
		TextView tvOptionNum;
		TextView tvOptionValue;
		ImageView icon;
		ImageView mark;

		// A fresh view looks up its six views once and stores them in a SectionViewHolder tag, and
		// a reused view reads them back from that tag.
		if (v == null) {
			v = inflater.inflate(layoutId, null);
			tvOptionName = (TextView) v.findViewById(R.id.section_item_name);
			tvOptionId = (TextView) v.findViewById(R.id.item_section_num);
			tvOptionNum = (TextView) v.findViewById(R.id.iv_num);
			tvOptionValue = (TextView) v.findViewById(R.id.section_item_value);
			icon = (ImageView) v.findViewById(R.id.section_item_icon);
			mark = (ImageView) v.findViewById(R.id.iv_mark);
			SectionViewHolder holder = new SectionViewHolder(this,
					tvOptionName, tvOptionId, tvOptionNum, tvOptionValue, icon,
					mark);
			v.setTag(holder);
		} else {
			SectionViewHolder holder = (SectionViewHolder) v.getTag();
			tvOptionName = holder.getFirstText();
			tvOptionId = holder.getSecondText();
			tvOptionNum = holder.getThirdText();
			tvOptionValue = holder.getValueText();
			icon = holder.getIconView();
			mark = holder.getMarkView();
		}
		FormSignOption option = items.get(position);
		// Rows are reused across positions, so both branches set visibility explicitly; otherwise
		// a former first row would keep its icon and name when shown further down.
		if(position==0){
			icon.setVisibility(View.VISIBLE);
			tvOptionName.setVisibility(View.VISIBLE);
			// A null name or id skips setText, leaving whatever text the reused view last held.
			if (option.getOptionName() != null) {
				tvOptionName.setText(option.getOptionName());
			}
			if (option.getOptionId() != null) {
				tvOptionId.setText(option.getOptionId());
			}
		}else{
			icon.setVisibility(View.GONE);
			tvOptionName.setVisibility(View.GONE);
			if (option.getOptionId() != null) {
				tvOptionId.setText(option.getOptionId());
			}
		}
		
		// TextUtils.equals handles nulls, so an option whose value is null is marked when
		// selectedKey is also null.
		if (TextUtils.equals(option.getOptionValue(), selectedKey)) {
			mark.setVisibility(View.VISIBLE);
			tvOptionValue.setTextColor(context.getResources().getColor(
					R.color.text_blue));
		} else {
			tvOptionValue.setTextColor(context.getResources().getColor(
					R.color.black));
			mark.setVisibility(View.GONE);
		}
		// Number badge colours repeat every six rows: red, blue, yellow, green, orange, purple.
		// For example, row 7 is blue like row 1. Rows past 12 follow the same cycle.
		if(position % 6 == 0){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.red));
		}else if(position % 6 == 1){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.blue));
		}else if(position % 6 == 2){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.yellow));
		}else if(position % 6 == 3){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.green));
		}else if(position % 6 == 4){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.orange));
		}else if(position % 6 == 5){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.purple));
		}else if(position==6){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.red));
		}else if(position==7){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.blue));
		}else if(position==8){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.yellow));
		}else if(position==9){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.green));
		}else if(position==10){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.orange));
		}else if(position==11){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.purple));
		}else if(position==12){
			tvOptionNum.setBackgroundColor(context.getResources().getColor(R.color.red));
		}
		
		// As with the name and id, a null value keeps the reused view's old text, though the
		// colour above has already been reset.
		if (option.getOptionValue() != null) {
			tvOptionValue.setText(option.getOptionValue());
		}
		return v;
	}
}
