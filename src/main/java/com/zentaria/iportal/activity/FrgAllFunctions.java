/*
 * Builds the all-functions screen: a ListView of eight category entries and a search box that
 * opens a result list. initData fills each entry with a title string, the menu items from a new
 * MenuProvider, a description string and a drawable id, then hands the list to CategoryAdapter
 * with the aty_category_item layout. Typing toggles the clear icon, and tapping the icon empties
 * the box. The search button hides the keyboard and starts AtyFunctionsSearchList with the trimmed
 * keyword. The box is emptied on every resume and pause.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.CategoryAdapter;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.MenuProvider;
import com.zentaria.iportal.bean.AllFunctionsViewItemInfo;

import java.util.ArrayList;
import java.util.List;

public class FrgAllFunctions extends FrgBase implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener
{
	private View rootView;

	private EditText searchEdit;
	private Button searchButton;
	private ImageView clearIcon;

	private ListView functionList;
	private List<AllFunctionsViewItemInfo> functionItems;

	/**
	 * A scratch reference reused while the entries are built; after initData it points at the last
	 * entry added.
	 */
	private AllFunctionsViewItemInfo currentItem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.frg_all_functions, container, false);
		initViews();
		initData();
		return rootView;
	}

	private void initViews()
	{
		searchEdit = (EditText) rootView.findViewById(R.id.keyword);
		searchButton = (Button) rootView.findViewById(R.id.searchButton);
		functionList = (ListView) rootView.findViewById(R.id.functionList);
		clearIcon = (ImageView) rootView.findViewById(R.id.clearIcon);

		searchEdit.addTextChangedListener(this);
		searchEdit.setOnFocusChangeListener(this);

		clearIcon.setOnClickListener(this);
		searchButton.setOnClickListener(this);
	}

	private void initData()
	{
		// The order of the adds is the order of the rows: notice, attendance, form sign, activity,
		// book, happy time, dashboard, me. Each block creates a new item before setting it, so the
		// list holds eight distinct objects even though currentItem is reused.
		functionItems = new ArrayList<AllFunctionsViewItemInfo>();

		currentItem = new AllFunctionsViewItemInfo();
		currentItem.setFunctionTag(getResources().getString(R.string.all_functions_notice_news_title));
		currentItem.setList(new MenuProvider().getNoticeItems());
		currentItem.setFucntionContent(getResources().getString(R.string.all_functions_notice_news_description));
		// setExtraCount receives the drawable resource id for this entry, and each later block
		// does the same with its own drawable.
		currentItem.setExtraCount(R.drawable.all_functions_notice_news);
		functionItems.add(currentItem);

		currentItem = new AllFunctionsViewItemInfo();
		currentItem.setFunctionTag(getResources().getString(R.string.all_functions_attendance_record_title));
		currentItem.setList(new MenuProvider().getAttendanceItems());
		currentItem.setFucntionContent(getResources().getString(R.string.all_functions_attendance_record_description));
		currentItem.setExtraCount(R.drawable.all_functions_attendance_record);
		functionItems.add(currentItem);

		currentItem = new AllFunctionsViewItemInfo();
		currentItem.setFunctionTag(getResources().getString(R.string.all_functions_form_sign_title));
		currentItem.setList(new MenuProvider().getFormItems());
		currentItem.setFucntionContent(getResources().getString(R.string.all_functions_form_sign_description));
		currentItem.setExtraCount(R.drawable.all_functions_form_sign);
		functionItems.add(currentItem);

		currentItem = new AllFunctionsViewItemInfo();
		currentItem.setFunctionTag(getResources().getString(R.string.all_functions_activity_softpark_title));
		currentItem.setList(new MenuProvider().getActivityItems());
		currentItem.setFucntionContent(getResources().getString(R.string.all_functions_activity_softpark_description));
		currentItem.setExtraCount(R.drawable.all_functions_activity_softpark);
		functionItems.add(currentItem);

		currentItem = new AllFunctionsViewItemInfo();
		currentItem.setFunctionTag(getResources().getString(R.string.all_functions_book_fein_title));
		currentItem.setList(new MenuProvider().getBookItems());
		currentItem.setFucntionContent(getResources().getString(R.string.all_functions_book_fein_description));
		currentItem.setExtraCount(R.drawable.all_functions_book_fein);
		functionItems.add(currentItem);

		currentItem = new AllFunctionsViewItemInfo();
		currentItem.setFunctionTag(getResources().getString(R.string.all_functions_happy_time_title));
		currentItem.setList(new MenuProvider().getHappyTimeItems());
		currentItem.setFucntionContent(getResources().getString(R.string.all_functions_happy_time_description));
		currentItem.setExtraCount(R.drawable.all_functions_happy_time);
		functionItems.add(currentItem);

		currentItem = new AllFunctionsViewItemInfo();
		currentItem.setFunctionTag(getResources().getString(R.string.all_functions_dashboard_title));
		currentItem.setList(new MenuProvider().getDashboardItems());
		currentItem.setFucntionContent(getResources().getString(R.string.all_functions_dashboard_description));
		currentItem.setExtraCount(R.drawable.all_functions_dashboard);
		functionItems.add(currentItem);

		currentItem = new AllFunctionsViewItemInfo();
		currentItem.setFunctionTag(getResources().getString(R.string.all_functions_me_title));
		currentItem.setList(new MenuProvider().getMyItems());
		currentItem.setFucntionContent(getResources().getString(R.string.all_functions_me_description));
		currentItem.setExtraCount(R.drawable.all_functions_me);
		functionItems.add(currentItem);

		// The adapter gets the activity, the filled list and the row layout; the list is complete
		// before it is attached.
		functionList.setAdapter(new CategoryAdapter(getActivity(), functionItems, R.layout.aty_category_item));
	}

	private void search()
	{
		// The keyboard is hidden before the check, so it closes even when the keyword is rejected.
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

		// Because of trimming, input of only spaces, such as three spaces, is rejected with the
		// toast, even though onTextChanged still shows the clear icon for it.
		if (!TextUtils.isEmpty(searchEdit.getText().toString().trim()))
		{
			Intent i = new Intent(getActivity(), AtyFunctionsSearchList.class);
			// The keyword reaches the search screen under the extra key "key".
			i.putExtra("key", searchEdit.getText().toString().trim());
			startActivity(i);
		}
		else
		{
			DeviceUtil.showToast(getActivity(), "请输入关键字！");
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Reads the field's own text rather than s. Empty text hides the clear icon, and any
		// character, even a space, shows it.
		if (TextUtils.isEmpty(searchEdit.getText().toString()))
		{
			clearIcon.setVisibility(View.GONE);
		}
		else
		{
			clearIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void afterTextChanged(Editable s)
	{

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{

	}

	/**
	 * Handles only the clear icon and the search button. It does not call FrgBase.onClick, so the
	 * base class's click call is not made for these views.
	 */
	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();
		switch (viewId)
		{
			case R.id.clearIcon:
				// Setting empty text fires onTextChanged, which hides the clear icon.
				searchEdit.setText("");
				break;
			case R.id.searchButton:
				search();
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Because the box is emptied on resume and on pause, a keyword never survives leaving the
		// screen and coming back. super runs first, so the base class's resume call still happens.
		searchEdit.setText("");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		searchEdit.setText("");
	}
}
