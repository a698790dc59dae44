/*
 * Starts the screen named by className when tapped, resolving the name to a class through
 * PortalLocalDao.screenClass. A null or empty name does nothing, and a name that fails to resolve
 * prints the stack trace and opens nothing.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.dao.PortalLocalDao;

class HomeItemClickListener implements View.OnClickListener
{
	final FrgHome home;
	String className;
	String title;

	public HomeItemClickListener(FrgHome frgHome, String className2, String title2)
	{
		this.home = frgHome;
		this.className = className2;
		this.title = title2;
	}

	@Override
	public void onClick(View v)
	{
		if (!TextUtils.isEmpty(className))
		{
			try
			{
				// Uses the fragment's activity, so the fragment must still be attached when the
				// tap arrives.
				Intent intent = new Intent(home.getActivity(), PortalLocalDao.screenClass(className));
				home.getActivity().startActivity(intent);
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			}
		}
	}
}
