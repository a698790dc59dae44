/*
 * Binds a list of FourPartInfo items to rows with three text views, showing parts 1, 2 and 4 of
 * each item. A row is inflated from the given layout once and then reused through the
 * ThreeTextHolder stored in its tag.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FourPartInfo;

import java.util.List;

public class InfoListAdapter extends BaseAdapter
{
	private List<FourPartInfo> items;
	private int layoutId;
	private Context context;
	private LayoutInflater inflater = null;

	public InfoListAdapter(Context context, List<FourPartInfo> items, int layoutId)
	{
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
		this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
		TextView textView1;
		TextView textView2;
		TextView textView3;
		if (convertView == null)
		{
			convertView = inflater.inflate(layoutId, null);
			textView1 = (TextView) convertView.findViewById(R.id.info_part_1);
			textView2 = (TextView) convertView.findViewById(R.id.info_part_2);
			// The third view is info_part_4 and is filled from getPart4, so part 3 of an item is
			// never displayed.
			textView3 = (TextView) convertView.findViewById(R.id.info_part_4);
			convertView.setTag(new ThreeTextHolder(this, textView1,textView2,textView3));
		}
		else
		{
			ThreeTextHolder holder = (ThreeTextHolder)convertView.getTag();
			textView1 = holder.getTitleView();
			textView2 = holder.getSubtitleView();
			textView3 = holder.getDetailView();
		}

		FourPartInfo info = items.get(position);
		// A null part leaves that view's text unchanged. On a recycled row this means the text set
		// by the previous item stays in place.
		if (info.getPart1() != null)
			textView1.setText(info.getPart1());
		if (info.getPart2() != null)
			textView2.setText(info.getPart2());
		if (info.getPart4() != null)
			textView3.setText(info.getPart4());
		return convertView;
	}
}
