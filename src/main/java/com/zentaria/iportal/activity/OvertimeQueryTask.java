/*
 * Queries overtime records for the overtime screen and fills its six summary fields and its record
 * list. onPreExecute shows the progress bar and starts a five-second OvertimeQueryTimer;
 * doInBackground sends the given request string and keeps the service and result on the screen.
 * The result is applied by onPostExecute, or by onCancelled through applyOvertimeResult when the
 * timer has cancelled the task first; both run the same steps. The result's order id carries the
 * status: "1" for data, "0" for a message held in the order number, "2" for no records.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.OrderDetail;
import com.zentaria.iportal.bean.OrderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OvertimeQueryTask extends AsyncTask<String, Object, OrderDetail>{

	/**
	 * Set in onPreExecute; both result paths cancel it before touching any view.
	 */
	OvertimeQueryTimer timer;
	final AtyOvertimeWorkingRecords activity;

    OvertimeQueryTask(AtyOvertimeWorkingRecords activity) {
        this.activity=activity;
    }
    
		@Override
		protected OrderDetail doInBackground(String... arg0) {
			// Only the first argument passed to execute is used, as the request body.
			String object=arg0[0];
			activity.jsonAccount = new ApiService();
			activity.overtimeWorkingInfo = activity.jsonAccount.getFrmOverTime(object);
			return activity.overtimeWorkingInfo;
		}

		@Override
		protected void onPostExecute(OrderDetail result) {
			timer.cancel();
			if (result != null) {
				// For status "1" each summary value gets an "H" suffix, so an amount of 7.5 is
				// shown as "7.5H".
				if(result.getOrderId().equals("1")){
					activity.tv_overtime_g1.setText(result.getStatus()+"H");
					activity.tv_overtime_g2.setText(result.getAmount()+"H");
					activity.tv_overtime_g3.setText(result.getCreateTime()+"H");
					activity.tv_overtime_pre_g1.setText(result.getPayTime()+"H");
					activity.tv_overtime_pre_g2.setText(result.getRemark()+"H");
					activity.tv_overtime_pre_g3.setText(result.getAddress()+"H");
					// A new list is built for every reply, so rows from an earlier query are not
					// carried over.
					activity.mData = new ArrayList<Map<String, Object>>();//保存itemInfo数据
					List<OrderItem> thing = result.getItems();
					if (thing != null && thing.size() > 0) {
						int length = thing.size();
						for (int i = 0; i < length; i++) {
							// A row with an empty quantity stops the whole build: the no-records
							// message is shown and the rows already built are not displayed.
							if(TextUtils.isEmpty(thing.get(i).getQuantity())){
								activity.refresh_listview_progressbar.setVisibility(View.GONE);
								activity.lv_overtime_working_records_query.setVisibility(View.GONE);
								activity.tv_overtime_working_show_nomessage.setText(activity.getString(R.string.overtime_working_records_query_no_message));
								activity.tv_overtime_working_show_nomessage.setVisibility(View.VISIBLE);
								return;
							}

							// Item fields map to row keys by position: quantity to END_TIME, name
							// plus "H" to OT_HOURS, trimmed price to OT_REASON, unit to OT_STATUS,
							// id to OT_TYPE and code to START_TIME.
							Map<String, Object> map = new HashMap<String, Object>();//每行的map
							map.put("END_TIME", thing.get(i).getQuantity());
							map.put("OT_HOURS", thing.get(i).getName()+"H");
							map.put("OT_REASON", thing.get(i).getPrice().trim());
							map.put("OT_STATUS", thing.get(i).getUnit());
							// The type is wrapped in parentheses, so an id X is shown as "(X)".
							map.put("OT_TYPE", "("+thing.get(i).getId()+")");
							map.put("START_TIME", thing.get(i).getCode());
							// SALARY_FLAG is "是" when the item's total equals "0" and "否" for any
							// other value.
							String SALARY_FLAG="";
							if(thing.get(i).getTotal().equals("0")){
								SALARY_FLAG = "是";
							}else{
								SALARY_FLAG = "否";
							}
							map.put("SALARY_FLAG", SALARY_FLAG);
							activity.mData.add(map);
						}
						// SimpleAdapter binds keys to views by index: the first key fills
						// tv_overtime_list_END_TIME, the second tv_overtime_list_OT_HOURS and so
						// on, so both arrays must keep the same order and length.
						SimpleAdapter adapter = new SimpleAdapter(
								activity,
								activity.mData,
								R.layout.item_overtime_working_record_query,
								new String[] { "END_TIME", "OT_HOURS", "OT_REASON", "OT_STATUS",
										"OT_TYPE", "START_TIME", "SALARY_FLAG" }, new int[] {
										R.id.tv_overtime_list_END_TIME,
										R.id.tv_overtime_list_OT_HOURS,
										R.id.tv_overtime_list_OT_REASON,
										R.id.tv_overtime_list_OT_STATUS,
										R.id.tv_overtime_list_OT_TYPE,
										R.id.tv_overtime_list_START_TIME,
										R.id.tv_overtime_list_SALARY_FLAG });

						activity.lv_overtime_working_records_query.setAdapter(adapter);
						activity.refresh_listview_progressbar.setVisibility(View.GONE);
						activity.lv_overtime_working_records_query.setVisibility(View.VISIBLE);
					} else {
						activity.refresh_listview_progressbar.setVisibility(View.GONE);
						activity.lv_overtime_working_records_query.setVisibility(View.GONE);
						activity.tv_overtime_working_show_nomessage.setText(activity.getString(R.string.overtime_working_records_query_no_message));
						activity.tv_overtime_working_show_nomessage.setVisibility(View.VISIBLE);
					}
				}else if(result.getOrderId().equals("0")){
					activity.refresh_listview_progressbar.setVisibility(View.GONE);
					activity.lv_overtime_working_records_query.setVisibility(View.GONE);
					ToastUtil.showToast (activity, result.getOrderNo(), Toast.LENGTH_SHORT);
					activity.tv_overtime_working_show_nomessage.setText(result.getOrderNo());
				}else if(result.getOrderId().equals("2")){
					activity.refresh_listview_progressbar.setVisibility(View.GONE);
					activity.lv_overtime_working_records_query.setVisibility(View.GONE);
					activity.tv_overtime_working_show_nomessage.setText(activity.getString(R.string.overtime_working_records_query_no_message));
					activity.tv_overtime_working_show_nomessage.setVisibility(View.VISIBLE);
				}
			}else{
				activity.refresh_listview_progressbar.setVisibility(View.GONE);
				activity.lv_overtime_working_records_query.setVisibility(View.GONE);
				ToastUtil.showToast (activity, activity.getString(R.string.network_result_error), Toast.LENGTH_SHORT);
			}
		}
		
		/**
		 * The list stays hidden and the progress bar visible until a result is applied.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			activity.lv_overtime_working_records_query.setVisibility(View.GONE);
			activity.refresh_listview_progressbar.setVisibility(View.VISIBLE);
			timer = new OvertimeQueryTimer(this, 5000, 1000);
			timer.start();
		}

		/**
		 * Called instead of onPostExecute after the timer's cancel(false); the request was not
		 * interrupted, so its result is applied in full.
		 */
		@Override
		protected void onCancelled(OrderDetail result) {
			applyOvertimeResult(result);
		}

	/**
	 * Repeats the onPostExecute steps for the cancelled path: it cancels the timer, then updates
	 * the summary fields, list, progress bar and message view according to the status.
	 */
	private void applyOvertimeResult(OrderDetail result) {
		timer.cancel();
		if (result != null) {
			if(result.getOrderId().equals("1")){
				activity.tv_overtime_g1.setText(result.getStatus()+"H");
				activity.tv_overtime_g2.setText(result.getAmount()+"H");
				activity.tv_overtime_g3.setText(result.getCreateTime()+"H");
				activity.tv_overtime_pre_g1.setText(result.getPayTime()+"H");
				activity.tv_overtime_pre_g2.setText(result.getRemark()+"H");
				activity.tv_overtime_pre_g3.setText(result.getAddress()+"H");
				activity.mData = new ArrayList<Map<String, Object>>();//保存itemInfo数据
				List<OrderItem> thing = result.getItems();
				if (thing != null && thing.size() > 0) {
					int length = thing.size();
					for (int i = 0; i < length; i++) {
						// As in onPostExecute, an empty quantity drops every row built so far and
						// shows the no-records message.
						if(TextUtils.isEmpty(thing.get(i).getQuantity())){
							activity.refresh_listview_progressbar.setVisibility(View.GONE);
							activity.lv_overtime_working_records_query.setVisibility(View.GONE);
							activity.tv_overtime_working_show_nomessage.setText(activity.getString(R.string.overtime_working_records_query_no_message));
							activity.tv_overtime_working_show_nomessage.setVisibility(View.VISIBLE);
							return;
						}

						Map<String, Object> map = new HashMap<String, Object>();//每行的map
						map.put("END_TIME", thing.get(i).getQuantity());
						map.put("OT_HOURS", thing.get(i).getName()+"H");
						map.put("OT_REASON", thing.get(i).getPrice().trim());
						map.put("OT_STATUS", thing.get(i).getUnit());
						map.put("OT_TYPE", "("+thing.get(i).getId()+")");
						map.put("START_TIME", thing.get(i).getCode());
						String SALARY_FLAG="";
						if(thing.get(i).getTotal().equals("0")){
							SALARY_FLAG = "是";
						}else{
							SALARY_FLAG = "否";
						}
						map.put("SALARY_FLAG", SALARY_FLAG);
						activity.mData.add(map);
				    }
					SimpleAdapter adapter = new SimpleAdapter(
							activity,
							activity.mData,
							R.layout.item_overtime_working_record_query,
							new String[] { "END_TIME", "OT_HOURS", "OT_REASON", "OT_STATUS",
									"OT_TYPE", "START_TIME", "SALARY_FLAG" }, new int[] {
									R.id.tv_overtime_list_END_TIME,
									R.id.tv_overtime_list_OT_HOURS,
									R.id.tv_overtime_list_OT_REASON,
									R.id.tv_overtime_list_OT_STATUS,
									R.id.tv_overtime_list_OT_TYPE,
									R.id.tv_overtime_list_START_TIME,
									R.id.tv_overtime_list_SALARY_FLAG });

					activity.lv_overtime_working_records_query.setAdapter(adapter);
					activity.refresh_listview_progressbar.setVisibility(View.GONE);
					activity.lv_overtime_working_records_query.setVisibility(View.VISIBLE);
				} else {
					activity.refresh_listview_progressbar.setVisibility(View.GONE);
					activity.lv_overtime_working_records_query.setVisibility(View.GONE);
					activity.tv_overtime_working_show_nomessage.setText(activity.getString(R.string.overtime_working_records_query_no_message));
					activity.tv_overtime_working_show_nomessage.setVisibility(View.VISIBLE);
				}
			}else if(result.getOrderId().equals("0")){
				activity.refresh_listview_progressbar.setVisibility(View.GONE);
				activity.lv_overtime_working_records_query.setVisibility(View.GONE);
				ToastUtil.showToast (activity, result.getOrderNo(), Toast.LENGTH_SHORT);
				activity.tv_overtime_working_show_nomessage.setText(result.getOrderNo());
			}else if(result.getOrderId().equals("2")){
				activity.refresh_listview_progressbar.setVisibility(View.GONE);
				activity.lv_overtime_working_records_query.setVisibility(View.GONE);
				activity.tv_overtime_working_show_nomessage.setText(activity.getString(R.string.overtime_working_records_query_no_message));
				activity.tv_overtime_working_show_nomessage.setVisibility(View.VISIBLE);
			}
		}else{
			activity.refresh_listview_progressbar.setVisibility(View.GONE);
			activity.lv_overtime_working_records_query.setVisibility(View.GONE);
			ToastUtil.showToast (activity, activity.getString(R.string.network_result_error), Toast.LENGTH_SHORT);
		}
	}
		
}
