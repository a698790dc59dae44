/*
 * Runnable that fetches the message types through ApiService, stores them on the fragment and
 * posts an empty message so the handler rebuilds the list on its own thread.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.ApiService;

class CustomerServiceLoader implements Runnable
{
	final FrgCustomerService service;

	CustomerServiceLoader(FrgCustomerService fragment)
	{
		service = fragment;
	}

	public void run()
	{
		ApiService api = new ApiService();

		service.messages = api.getMessageTypes();
		service.handler.sendMessage(service.handler.obtainMessage());
	}
}
