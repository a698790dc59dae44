/*
 * Opens AtyWebView for a tapped customer-service entry, passing a GridViewItem built from that
 * message's URL, with its type as the title and flag 1. The position indexes the fragment's
 * messages list, which must be the list the adapter shows.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.GridViewItem;

public class CustomerServiceItemClickListener implements AdapterView.OnItemClickListener
{
	final FrgCustomerService service;

	protected CustomerServiceItemClickListener(FrgCustomerService fragment)
	{
		service = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		GridViewItem item = new GridViewItem();
		item.setViewUrl(service.messages.get(position).getMessageUrl());
		item.setTitle(service.messages.get(position).getMType());
		item.setFlag(1);
		Intent intent = new Intent(service.getActivity(), AtyWebView.class);
		
		intent.putExtra("itemInfo", item);
		service.startActivity(intent);
	}

}
