/*
 * Builds one welcome page whose background depends on a page index. newInstance stores the index
 * both in a field and in the arguments Bundle, and onCreateView reads it back from the arguments,
 * so a fragment the system recreates through the no-arg constructor still shows the right page.
 * content is written out in onSaveInstanceState.
 */
package com.zentaria.iportal.welcomepager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;

public final class TestFragment extends Fragment {

	/**
	 * Used only when saving state in onSaveInstanceState.
	 */
	private static final String KEY_CONTENT = "TestFragment:Content";
	private static final String KEY_PAGE_INDEX = "TestFragment:PageIndex";
	private String content = "";
	/**
	 * Set by newInstance and kept in the arguments Bundle, so it is restored when the system
	 * recreates the fragment through the no-arg constructor.
	 */
	private int pageIndex;

	/**
	 * The only way a non-zero index reaches the fragment; the field is set too, so it holds the
	 * value even before onCreateView reads the arguments.
	 */
	public static TestFragment newInstance(int pageIndex) {
		TestFragment fragment = new TestFragment();
		fragment.pageIndex = pageIndex;
		Bundle args = new Bundle();
		args.putInt(KEY_PAGE_INDEX, pageIndex);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		RelativeLayout menu = (RelativeLayout) inflater.inflate(
				R.layout.lay_welcomepage_fragment, null);
		TextView title_tv = (TextView) menu
				.findViewById(R.id.sys_welcomepage_title_tv);
		TextView content_tv = (TextView) menu
				.findViewById(R.id.sys_welcomepage_content_tv);
		View iv_bg = menu
				.findViewById(R.id.sys_welcomepage_title_iv_bg);
		// Looked up inside the background view, so the image view must be a descendant of
		// sys_welcomepage_title_iv_bg.
		ImageView iv = (ImageView) iv_bg.findViewById(R.id.sys_welcomepage_iv);
		if (getArguments() != null) {
			// The field is the default, so a Bundle without the key leaves the index as it was.
			pageIndex = getArguments().getInt(KEY_PAGE_INDEX, pageIndex);
		}
		// Indexes 0 to 2 pick bg1 to bg3 and blank the image and both texts; any other index keeps
		// the inflated layout's defaults, e.g. index 3 changes nothing.
		switch (pageIndex) {
		case 0:
			menu.setBackgroundResource(R.drawable.bg1);
			iv.setImageBitmap(null);
			title_tv.setText("");
			content_tv.setText("");
			break;
		case 1:
			menu.setBackgroundResource(R.drawable.bg2);
			iv.setImageBitmap(null);
			title_tv.setText("");
			content_tv.setText("");
			break;
		case 2:
			menu.setBackgroundResource(R.drawable.bg3);
			iv.setImageBitmap(null);
			title_tv.setText("");
			content_tv.setText("");
			break;
		default:
			break;
		}
		return menu;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_CONTENT, content);
	}

}
