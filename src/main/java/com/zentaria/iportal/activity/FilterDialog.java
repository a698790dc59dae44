/*
 * Builds and runs the entrance filter dialog with three option grids: area, status and BU.
 * showDialog inflates the panel, binds its buttons and grids, fills the grids through initAdapters
 * and shows the dialog. The buttons then close it, open AtyEntranceException, clear the three
 * selection lists or hand them to the OnResultCallback set through setFilterListener.
 */
package com.zentaria.iportal.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.AcListGroups;
import com.zentaria.iportal.bean.StringPair;
import com.zentaria.iportal.view.GridViewNoScroll;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog implements View.OnClickListener {
	private Dialog dialog;
	private Context context;
	private OnResultCallback listener;
	private TextView titleText;
	private Button cancelButton;
	private Button confirmButton;
	private Button exceptionButton;
	private Button resetButton;
	private GridViewNoScroll areaGrid;
	private GridViewNoScroll statusGrid;
	private GridViewNoScroll buGrid;
	List<StringPair> selectedAreas = new ArrayList<StringPair>();
	List<StringPair> selectedStatuses = new ArrayList<StringPair>();
	List<StringPair> selectedBus = new ArrayList<StringPair>();

	/**
	 * Only the Dialog is built here; its content view, buttons and grids exist once showDialog has
	 * run.
	 */
	public FilterDialog(Context context) {
		this.context = context;
		dialog = new Dialog(context, R.style.ListDialog);
	}

	private CellAdapter areaAdapter = null;
	private CellAdapterB statusAdapter = null;
	private BuAdapter buAdapter = null;

	/**
	 * Must run after showDialog binds the grids, since it sets an adapter on each of them. Every
	 * list starts with an all entry whose id is empty; the area and status lists hold three
	 * entries and the BU list ten, each pairing a label with the id string FilterCallback joins
	 * into its filter.
	 */
	private void initAdapters() {
		int i;
		List<StringPair> areaList = new ArrayList<StringPair>();
		for (i = 0; i < 3; i++) {
			StringPair sp = new StringPair();
			if (i == 0) {
				sp.setFirst("全部");
				sp.setSecond("");
			} else if(i == 1){
				sp.setFirst("一般区域");
				sp.setSecond("9587");
			}else {
			sp.setFirst("专案区域");
			sp.setSecond("9588");
			}
			areaList.add(sp);
		}
		List<StringPair> statusList = new ArrayList<StringPair>();
		for (i = 0; i < 3; i++) {
			StringPair sp = new StringPair();
			if (i == 0) {
				sp.setFirst("全部");
				sp.setSecond("");
			} else if (i == 1) {
				sp.setFirst("有效");
				sp.setSecond("N");
			} else {
				sp.setFirst("禁用");
				sp.setSecond("Y");
			}
			statusList.add(sp);
		}
      
		List<StringPair> buList = new ArrayList<StringPair>();
		// Index 0 is the all entry, and each later index sets one fixed label and id in display
		// order.
		for (i = 0; i < 10; i++) {
			StringPair sp = new StringPair();
			if (i == 0) {
				sp.setFirst("全部");
				sp.setSecond("");
			} else if(i == 1){
				sp.setFirst("MLB");
				sp.setSecond("3515");
			}else if(i == 2){
				sp.setFirst("FATP");
				sp.setSecond("3516");
			}else if(i == 3){
				sp.setFirst("CSD");
				sp.setSecond("10709");
			}else if(i == 4){
				sp.setFirst("MDP");
				sp.setSecond("21133");
			}else if(i == 5){
				sp.setFirst("DP3");
				sp.setSecond("21134");
			}else if(i == 6){
				sp.setFirst("周邊門崗");
				sp.setSecond("21135");
			}else if(i == 7){
				sp.setFirst("VMI");
				sp.setSecond("27462");
			}else if(i == 8){
				sp.setFirst("iPEG");
				sp.setSecond("27463");
			}else if(i == 9){
				sp.setFirst("NPI");
				sp.setSecond("28068");
			}
			buList.add(sp);
		}
		areaAdapter = new CellAdapter(this, context, areaList,R.layout.filter_item_cell);
		areaGrid.setAdapter(areaAdapter);
		statusAdapter = new CellAdapterB(this, context, statusList,R.layout.filter_item_cell);
		statusGrid.setAdapter(statusAdapter);
		buAdapter = new BuAdapter(this, context, buList,R.layout.filter_item_cell);
		buGrid.setAdapter(buAdapter);
	}

	public void showDialog() {

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.entrance_filter_panel, null);

		dialog.setContentView(view);

		titleText = (TextView) view.findViewById(R.id.ext_filter_title);
		cancelButton = (Button) view.findViewById(R.id.filter_button_cancel);
		confirmButton = (Button) view.findViewById(R.id.filter_button_confirm);
		exceptionButton = (Button) view.findViewById(R.id.filter_button_exception);
		resetButton = (Button) view.findViewById(R.id.filter_button_reset);
		areaGrid = (GridViewNoScroll) view.findViewById(R.id.filter_entrance_area_grid);
		statusGrid = (GridViewNoScroll) view.findViewById(R.id.filter_entrance_status_grid);
		buGrid = (GridViewNoScroll) view.findViewById(R.id.filter_entrance_bu_grid);

		titleText.setText("門禁權限");

		cancelButton.setOnClickListener(this);
		exceptionButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);

		// Adapters are rebuilt on each showDialog call, after the new content view has replaced
		// any previous one.
		initAdapters();

		dialog.show();
	}

	public void setFilterListener(OnResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.filter_button_cancel:
			dialog.dismiss();
			break;
		case R.id.filter_button_exception: 
			// Opens the exception screen while leaving the filter dialog open.
			Intent intent = new Intent(context,AtyEntranceException.class);
			context.startActivity(intent);
			break;
		case R.id.filter_button_reset:
			// The lists are emptied, then each adapter that exists is told to redraw its grid; the
			// null checks skip adapters that initAdapters has not yet built.
			selectedAreas.clear();
			selectedStatuses.clear();
			selectedBus.clear();
			if (null != areaAdapter) {
				areaAdapter.notifyDataSetChanged();
			}
			if (null != statusAdapter) {
				statusAdapter.notifyDataSetChanged();
			}
			if (null != buAdapter) {
				buAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.filter_button_confirm:
			// Without a listener the dialog simply closes; with one, the three current selection
			// lists are wrapped in one AcListGroups and passed to onResult before closing.
			if (listener != null) {
				AcListGroups resultGroups = new AcListGroups();
				resultGroups.setFirstList(selectedAreas);
				resultGroups.setSecondList(selectedStatuses);
				resultGroups.setThirdList(selectedBus);
				listener.onResult(resultGroups);
			}
			dialog.dismiss();
			break;
		default:
			break;
		}

	}

}
