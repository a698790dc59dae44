/*
 * Binds a list of TriplePartInfo chapters to list rows and shows each item's part2 text as the row
 * title. Rows are recycled through an ItemViewHolder2 kept in the row tag, so only a newly
 * inflated row pays for the findViewById lookup.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.TriplePartInfo;

import java.util.List;

public class BookAgendaAdapter extends BaseAdapter {
	
	List<TriplePartInfo> items = null;
	
	LayoutInflater inflater = null;
	
	final AtyBookAgenda agenda;
	
	/**
	 * Takes the same list that BookAgendaLoadTask stores in the app, so a row position here
	 * matches the position the item click listener reads from the app.
	 */
	public BookAgendaAdapter(AtyBookAgenda agenda, List items) {
		this.agenda = agenda;
		this.items = items;
		this.inflater = (LayoutInflater) agenda.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView titleView = null;
		
		if (convertView == null) {
			// With a null parent, the item layout's root layout parameters are not applied.
			convertView = this.inflater.inflate(R.layout.fx_book_agenda_item, null);
			
			titleView = (TextView)convertView.findViewById(R.id.tv_book_agensa_title);
			
			ItemViewHolder2 holder = new ItemViewHolder2(this, titleView);
			convertView.setTag(holder);
		} else {
			ItemViewHolder2 holder = (ItemViewHolder2)convertView.getTag();
			titleView = holder.titleView;
		}
		
		titleView.setText(this.items.get(position).getPart2());
		return convertView;
	}

}
