/*
 * Drives the outer list of menu groups. Each row shows the group's tag, with the search keyword
 * highlighted when one is set, its content text, and a non-scrolling grid of the group's guides.
 * The package-private keyword and context fields are shared with GuideItemAdapter and
 * MenuItemClickListener through their owner references, so one setKeyword call affects every level
 * on the next bind.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.AllFunctionsViewItemInfo;
import com.zentaria.iportal.view.GridViewNoScroll;

import java.util.List;

public class MenuGroupAdapter extends BaseAdapter
{
	private int layoutId;
	private LayoutInflater inflater;
	private List<AllFunctionsViewItemInfo> items;
	String keyword;
	Context context;

	public MenuGroupAdapter(Context context, int layoutId, List<AllFunctionsViewItemInfo> items)
	{
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
		this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	/**
	 * Colours only the first occurrence of keyword red. Example: with caption "Leave apply" and
	 * keyword "apply", fromIndex is 6 and toIndex is 11, so characters 6 to 10 are coloured.
	 * keyword must be non-null, and callers reach this method only after
	 * TextUtils.isEmpty(keyword) is false.
	 */
	final SpannableStringBuilder highlightKeyword(String caption){
		SpannableStringBuilder builder = new SpannableStringBuilder(caption);
		ForegroundColorSpan redSpan = new ForegroundColorSpan(
				context.getResources().getColor(R.color.text_red));
		int fromIndex=caption.indexOf(keyword);
		int toIndex=fromIndex+keyword.length();
		if (fromIndex!=-1) {
			builder.setSpan(redSpan, fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * This only stores the keyword. Rows pick it up at their next getView, so the caller has to
	 * refresh the list itself.
	 */
	public void setKeyword(String keyword)
	{

		this.keyword = keyword;
	}

	@Override
	public int getCount()
	{

		return this.items.size();
	}

	@Override
	public Object getItem(int position)
	{

		return this.items.get(position);
	}

	@Override
	public long getItemId(int position)
	{

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView firstText;
		TextView secondText;
		GridViewNoScroll thirdText;
		if (convertView == null)
		{
			convertView = inflater.inflate(layoutId, null);
			firstText = (TextView)convertView.findViewById(R.id.title);
			secondText = (TextView)convertView.findViewById(R.id.desc);
			thirdText = (GridViewNoScroll)convertView.findViewById(R.id.gridView_share);
			convertView.setTag(new GroupViewHolder(this, firstText, secondText, thirdText));	

		}
		else
		{
			GroupViewHolder holder = (GroupViewHolder)convertView.getTag();
			firstText = holder.getTitleView();
			secondText = holder.getDescView();
			thirdText = holder.getGridView();
		}
		if(TextUtils.isEmpty(keyword)){
			firstText.setText(this.items.get(position).getFunctionTag());
		}else{
			firstText.setText(highlightKeyword(this.items.get(position).getFunctionTag()));
		}
		secondText.setText(this.items.get(position).getFucntionContent());
		// A new GuideItemAdapter is built on every bind, so a recycled row's grid always shows the
		// current group's guide list.
		thirdText.setAdapter(new GuideItemAdapter(this, R.layout.menu_guide_item, this.items.get(position).getTList()));
		return convertView;
	}
}
