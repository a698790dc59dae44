/*
 * Shows the customer-service screen with a message list and buttons that open the feedback and
 * idea screens. The fragment adds itself to AtyMain.iMessageReceiveCallbacks when its view is
 * created and removes itself when the view is destroyed, so calls from that list only reach it
 * while the view exists. Loading runs CustomerServiceLoader on a new Thread, once at creation and
 * again each time the network becomes available.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.MessageListener;
import com.zentaria.iportal.bean.MessageTypeResult;

import java.util.ArrayList;
import java.util.List;

public class FrgCustomerService extends FrgBase implements View.OnClickListener, MessageListener
{
	private View rootView;

	private Button feedBackButton;
	private Button myIdeaButton;
	ListView serviceList;
	
	List<MessageTypeResult> messages = new ArrayList<MessageTypeResult>();
	Handler handler = new CustomerServiceHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.frg_customer_service, container, false);

		AtyMain.iMessageReceiveCallbacks.add(this);

		initViews();

		loadMessages();

		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		AtyMain.iMessageReceiveCallbacks.remove(this);
		super.onDestroyView();
	}

	/**
	 * One Runnable instance is reused. Each loadMessages call starts a new Thread with it, so two
	 * loads can run at once if the network comes back while a load is still running.
	 */
	private Runnable loadRunnable = new CustomerServiceLoader(this);

	private void initViews()
	{
		feedBackButton = (Button) rootView.findViewById(R.id.feedBackButton);
		myIdeaButton = (Button) rootView.findViewById(R.id.myIdeaButton);
		serviceList = (ListView) rootView.findViewById(R.id.customerServiceList);
		serviceList.setOnItemClickListener(new CustomerServiceItemClickListener(this));
		feedBackButton.setOnClickListener(this);
		myIdeaButton.setOnClickListener(this);
	}

	private void loadMessages()
	{
		new Thread(loadRunnable).start();
	}

	@Override
	public void onMessageReceived(Intent i)
	{
		// do nothing

	}

	@Override
	public void onNetworkChanged(Intent i, boolean isNetworkAvailable)
	{
		if (isNetworkAvailable)
		{
			loadMessages();
		}
	}

	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();
		switch (viewId)
		{
			case R.id.feedBackButton:
				startActivity(new Intent(getActivity(), AtyFeedBack.class));
				break;
			case R.id.myIdeaButton:
				startActivity(new Intent(getActivity(), AtyMyIdea.class));
				break;
			default:
				break;
		}
	}
}
