/*
 * Shows each NinePartInfo record as a row with an icon, texts from parts 2, 3, 4 and 7, and,
 * depending on part5, either an exchange button or a detail layout. Rows are recycled through a
 * SeckillRecordViewHolder kept in the row tag. The button's listener starts a record task on the
 * owning FrgSeckillRecord.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.NinePartInfo;

import java.util.List;

public class SeckillRecordAdapter2 extends BaseAdapter {
	private LayoutInflater inflater;
	private List<NinePartInfo> records = null;
	private Context context;
	private d_2 imageOptions;
	
	final FrgSeckillRecord owner;

	/**
	 * records is the same list that SeckillRecordLoadTask2 fills and later clears, so
	 * notifyDataSetChanged on this adapter shows those changes.
	 */
	public SeckillRecordAdapter2(FrgSeckillRecord owner, Context context, List records) {
		this.owner = owner;
		this.context = context;
		this.records = records;
		inflater = LayoutInflater.from(context);
		imageOptions = new f_2().a(R.drawable.defult_seckill_list_icon)
				.b(R.drawable.defult_seckill_list_icon).a(true).b(true)
				.a(com.a.a.b.a.e.EXACTLY).a(Bitmap.Config.RGB_565).c(true)
				.a(new com.a.a.b.c.b(300)).a();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iconView = null;
		TextView part2View = null;
		TextView part3View = null;
		TextView part4View = null;
		TextView part6View = null;
		LinearLayout layout = null;
		Button button = null;
		TextView part7View = null;
		// A new row looks up its eight child views once and stores them; a recycled row reads them
		// back from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.seckill_record_item2, null);
			iconView = (ImageView) convertView.findViewById(R.id.imageView1);
			part2View = (TextView)convertView.findViewById(R.id.textView5);
			part3View = (TextView)convertView.findViewById(R.id.textView_part3);
			part4View = (TextView)convertView.findViewById(R.id.textView_part4);
			part6View = (TextView)convertView.findViewById(R.id.textView_part6);
			layout = (LinearLayout)convertView.findViewById(R.id.linearLayout1);
			button = (Button)convertView.findViewById(R.id.button1);
			part7View = (TextView)convertView.findViewById(R.id.textView2);
			SeckillRecordViewHolder holder = new SeckillRecordViewHolder(this, iconView, part2View, part3View, part4View, part6View, layout, button, part7View);
			convertView.setTag(holder);//与上面的convertView.inflate对应
		} else {
			SeckillRecordViewHolder holder = (SeckillRecordViewHolder) convertView.getTag();//根据tag找到所有的控件，重新配置数据提高效率
			iconView = holder.iconView;
			part2View = holder.part2View;
			part3View = holder.part3View;
			part4View = holder.part4View;
			part6View = holder.part6View;
			layout = holder.layout;
			button = holder.button;
			part7View = holder.part7View;
		}
		
		NinePartInfo item = records.get(position);
		part2View.setText(item.getPart2());
		part3View.setText(item.getPart3());
		part4View.setText(item.getPart4());
		// Both branches set both visibilities because a recycled row may still show the other
		// state. part5 "0" shows the button with a listener for part1, and "1" shows the layout
		// with part6. Any other value leaves the views as the recycled row had them, and a null
		// part5 throws.
		if(item.getPart5().equals("0")){
			button.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
			// A new listener on every bind replaces the previous one, so a reused button carries
			// this row's code.
			button.setOnClickListener(new ExchangeClickListener(this, item.getPart1()));
		}else if(item.getPart5().equals("1")){
			button.setVisibility(View.GONE);
			layout.setVisibility(View.VISIBLE);
			part6View.setText(item.getPart6());
		}
		
		g_2.a().a(item.getPart8(),iconView, imageOptions);
		part7View.setText(item.getPart7());
		return convertView;
	}
	
}
