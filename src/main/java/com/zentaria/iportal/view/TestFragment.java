/*
 * Makes a page fragment whose background is the drawable resource id stored as the bean's sort
 * order. newInstance keeps that id in the arguments bundle, which Android restores with the
 * fragment, while the bean field is only set on this instance. onCreateView wraps a full-size
 * stretched ImageView in a centered LinearLayout, and clicks on the image are registered but do
 * nothing.
 */
package com.zentaria.iportal.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zentaria.iportal.bean.RecommandBean;

public final class TestFragment extends Fragment implements View.OnClickListener{
	private RecommandBean data;
	public static TestFragment newInstance(RecommandBean rb) {
		TestFragment instance =new TestFragment();
		instance.data=rb;
		Bundle args = new Bundle();
		args.putInt("sortOrder", rb.getSortOrder());
		instance.setArguments(args);
		return instance;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView mImage;
		mImage =new ImageView(getActivity());
		// Resources.getDrawable throws if the sort order is not a valid drawable id.
		mImage.setBackground(getResources().getDrawable(getArguments().getInt("sortOrder")));
		mImage.setLayoutParams(new ViewGroup.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		mImage.setScaleType(ImageView.ScaleType.FIT_XY);
		mImage.setOnClickListener(this);
		LinearLayout ll = new LinearLayout(getActivity());
		ll.setLayoutParams(new ViewGroup.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		ll.setGravity(Gravity.CENTER);
		
		ll.addView(mImage);
		return ll;
	}
	@Override
	public void onClick(View v) {
	}
}
