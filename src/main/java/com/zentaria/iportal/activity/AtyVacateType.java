/*
 * Lets the user choose a leave main type and, where one exists, a sub type, both read from local
 * data filtered by the user's factory id. The choice is then sent to the server. onCreate
 * preselects the first main type and its first sub type. Each list button sets currentTaskId and
 * opens a ListPickerDialog. dispatcherChoiceItem reads currentTaskId to tell whether the item it
 * receives is a main or a sub type. The down button runs initData, which encrypts the user id and
 * both type ids into the request URL.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.TLeaveMainType;
import com.zentaria.iportal.bean.TLeaveSubType;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.PortalLocalDao;
import com.zentaria.iportal.view.ListPickerDialog;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.List;

public class AtyVacateType extends AtyBaseLock implements View.OnClickListener{
	
	private Button vacate_btn_list1,vacate_btn_list2,vacate_btn_down;
	/**
	 * Selected main and sub type ids; "" means none is selected. initData sends both.
	 */
	String leaveMainReasonId1 = "", leaveMainReasonId2 = "";
	private TextView vacate_textView_explain,vacate_textView_type;
	private String factoryId = "";
	private Button btn_back;
	private TextView title;
	
	
	/**
	 * Stays 0 until a list button is pressed. While it is 0, dispatcherChoiceItem matches no case
	 * and ignores the item.
	 */
	public int currentTaskId = 0;
	public final int req_maintype11 = 11;//主分類請假
	public final int req_maintype12 = 12;//子分類請假
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_vacate_type);
		initView();	
		PortalLocalDao dao = new PortalLocalDao(AtyVacateType.this);
		UserBaseInfoResult user = getUserInfo();
		if (user != null) {
			factoryId = user.getForTypeID();
			List<TLeaveMainType> dataMainList = dao
					.queryLeaveMainTypes(factoryId);			
			// The first main type is preselected only when the factory has at least one.
			if (dataMainList != null && !dataMainList.isEmpty()) {
				leaveMainReasonId1 = dataMainList.get(0).getLMTID();
				vacate_btn_list1.setText(dataMainList.get(0).getLMTName());
				vacate_textView_explain.setText(dataMainList.get(0).getLMTDESC());
				List<TLeaveSubType> dataSubList = dao
						.queryLeaveSubTypes(factoryId, leaveMainReasonId1);
				if (dataSubList == null) {//當dataSubList為空即沒有子分類
					vacate_textView_type.setVisibility(View.GONE);
					vacate_btn_list2.setVisibility(View.GONE);
				} else {
					vacate_textView_type.setVisibility(View.VISIBLE);
					vacate_btn_list2.setVisibility(View.VISIBLE);
					// The first sub type is preselected, and its id is what initData sends unless
					// the user picks another.
					vacate_btn_list2.setText(dataSubList.get(0).getLSTNAME());
					leaveMainReasonId2 = dataSubList.get(0).getLSTID();
				}
			}
			
			
			
		}
		

		
	}
	

	protected void dispatcherChoiceItem(Object data) {
		PortalLocalDao dao=null;
		
		AppLog.debug(this.getClass(), "currentTaskId -->> " + currentTaskId);
		switch (currentTaskId) {
		case req_maintype11:
			// The instanceof check drops an item whose type does not fit the list named by
			// currentTaskId.
			if (data instanceof TLeaveMainType) {
				TLeaveMainType dataMain = (TLeaveMainType) data;
				leaveMainReasonId1 = dataMain.getLMTID();
				vacate_btn_list1.setText(dataMain.getLMTName());
				vacate_textView_explain.setText(dataMain.getLMTDESC());
				
				dao = new PortalLocalDao(this);
				List<TLeaveSubType> dataSubList = dao
						.queryLeaveSubTypes(factoryId, leaveMainReasonId1);
				if (dataSubList == null) {
					// The sub id is reset so that a sub type chosen under the previous main type
					// is not sent with the new one.
					leaveMainReasonId2 = "";
					vacate_textView_type.setVisibility(View.GONE);
					vacate_btn_list2.setVisibility(View.GONE);
				} else {
					vacate_textView_type.setVisibility(View.VISIBLE);
					vacate_btn_list2.setVisibility(View.VISIBLE);
					vacate_btn_list2.setText(dataSubList.get(0).getLSTNAME());
					leaveMainReasonId2 = dataSubList.get(0).getLSTID();
				}
			
			}
			
			break;
		case req_maintype12:
			if (data instanceof TLeaveSubType) {
				TLeaveSubType dataSub = (TLeaveSubType) data;
				leaveMainReasonId2 = dataSub.getLSTID();
				vacate_btn_list2.setText(dataSub.getLSTNAME());
			}
			break;
		}
		
	}
	private void showDialog(Object data){
		// data must be a List. Both callers pass the DAO query results.
		ListPickerDialog listdialog = new ListPickerDialog(this, (List) data);
		listdialog.setOnItemSelectListener(new VacateTypeChoiceListener(this));
			if (!listdialog.isShowing())
				listdialog.show();
		
	}	 

	@SuppressWarnings("deprecation")
	public void initData() {
		try {
			String username = getSysUserID();
			
			// The argument order must match the three placeholders in cliUrl.
			String url = String
					.format(ServiceUrls.cliUrl, URLEncoder
							.encode(AesUtil.encrypt(username)), URLEncoder
							.encode(AesUtil.encrypt(leaveMainReasonId1)), URLEncoder
							.encode(AesUtil.encrypt(leaveMainReasonId2)));
			if(getNetworkstate()){
				VacateSubmitTask2 task = new VacateSubmitTask2(this);
				task.execute(url);				
			}else{
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void initView() {
		vacate_btn_list1 = (Button) this.findViewById(R.id.vacate_btn_list1);
		vacate_btn_list2 = (Button) this.findViewById(R.id.vacate_btn_list2);
		vacate_btn_down = (Button) this.findViewById(R.id.vacate_btn_down);
		btn_back = (Button) this.findViewById(R.id.btn_back);
		vacate_textView_explain=(TextView) this.findViewById(R.id.vacate_textView_explain);
		vacate_textView_type=(TextView) this.findViewById(R.id.vacate_textView_type);
		title=(TextView) this.findViewById(R.id.title);
		title.setText("請假申請");
		
		vacate_btn_list1.setOnClickListener(this);
		vacate_btn_list2.setOnClickListener(this);
		vacate_btn_down.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		

	}

	@Override
	public void onClick(View v) {
		PortalLocalDao dao;
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			finish();
			break;
		case R.id.vacate_btn_list1:
			currentTaskId = req_maintype11;
			dao=new PortalLocalDao(this);
			List<TLeaveMainType> dataList1 = dao
						.queryLeaveMainTypes(factoryId);
			// If the query returns null, no dialog opens.
			if (dataList1 != null) showDialog(dataList1);

			break;
		case R.id.vacate_btn_list2:
			currentTaskId = req_maintype12;			
			if (factoryId != null && leaveMainReasonId1 != null) {
			  	dao = new PortalLocalDao(this);
				List<TLeaveSubType> dataList2= dao
						.queryLeaveSubTypes(factoryId, leaveMainReasonId1);
				if (dataList2 != null) showDialog(dataList2);
			}	
			
			break;			
		case R.id.vacate_btn_down:
			initData();
			
			break;
	
		}
	}

	@Override
	public void onmygc() {
	}	
}
