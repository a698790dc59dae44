/*
 * Shows one list row: the constructor inflates main_list_item1 into this LinearLayout, then copies
 * the GroupItem's two parts into the row's two text views.
 */
package com.zentaria.iportal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.GroupItem;

public class AttendanceListItem extends LinearLayout {

	private Context context;

	private TextView attendance_item_list1;
	private TextView attendance_item_list2;

	private GroupItem attendance;

	public AttendanceListItem(Context context, GroupItem attendance) {
		super(context);
		this.context = context;
		this.attendance = attendance;
		// initView must run first, because initData writes to the text views that initView looks
		// up.
		initView();
		initData();
	}

	private void initData() {
		attendance_item_list1.setText(attendance.getPart1());
		attendance_item_list2.setText(attendance.getPart2());
	}

	private void initView() {
        String service = Context.LAYOUT_INFLATER_SERVICE;

        LayoutInflater layoutInflater =(LayoutInflater)context.getSystemService(service);

        // Passing this as the root attaches the inflated layout to this view, so findViewById
        // below finds its children.
        layoutInflater.inflate(R.layout.main_list_item1 , this);

        attendance_item_list1 = (TextView) findViewById(R.id.main_list_tx1);
        attendance_item_list2 = (TextView) findViewById(R.id.main_list_tx2);
    }

}
