/*
 * A base fragment that passes each click (class name plus view id) and each resume and pause
 * (class name) to b_2.
 */
package com.zentaria.iportal.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.b.a.b_2;

public class FrgBase extends Fragment implements View.OnClickListener
{
	@Override
	public void onClick(View v)
	{
		b_2.a(getActivity(), "click", getClass().getSimpleName() + "f>>" + v.getId());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		b_2.a(getClass().getSimpleName());
	}

	@Override
	public void onPause()
	{
		super.onPause();
		b_2.b(getClass().getSimpleName());
	}
}
