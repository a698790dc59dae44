/*
 * Main-thread side of the customer-service load: for any message CustomerServiceLoader posts, it
 * sets a new CommonItemAdapter over the fragment's messages, or leaves the list untouched when
 * messages is null.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.CommonItemAdapter;

class CustomerServiceHandler extends Handler
{
	final FrgCustomerService service;

	CustomerServiceHandler(FrgCustomerService fragment)
	{
		service = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (service.messages != null)
		{
			service.serviceList.setAdapter(new CommonItemAdapter(service
					.getActivity(), service.messages, R.layout.list_item_common_2));
		}
	}
}
