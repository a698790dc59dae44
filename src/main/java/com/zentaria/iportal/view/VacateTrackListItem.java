/*
 * Builds one row of a timeline list from a SubModule: getSubId and getSubName fill the two texts,
 * and getSubUrl picks the dot, line and text colors. The constructor runs initView before
 * initData, since initData writes to the views that initView inflates and looks up.
 */
package com.zentaria.iportal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.SubModule;

public class VacateTrackListItem extends LinearLayout {
	private SubModule leaveSignLog;
	private Context context;
	private ImageView vacate_circle;
	private ImageView vacate_line;
	private TextView vacate_who;
	private TextView vacate_sign_time;

	public VacateTrackListItem(Context context, SubModule leaveSignLog) {
		super(context);
		this.context = context;
		this.leaveSignLog = leaveSignLog;
		initView();
		initData();
	}

	private void initData() {
		// A null value keeps the layout's own text in that field.
		if (leaveSignLog.getSubId() != null) {
			vacate_who.setText(leaveSignLog.getSubId());
		}
		if (leaveSignLog.getSubName() != null) {
			vacate_sign_time.setText(leaveSignLog.getSubName());
		}
		// getSubUrl must be non-null or equals throws. "-1" and "0" give the same look: a hollow
		// dot, with the line and both texts in the unfilled color.
		if (leaveSignLog.getSubUrl().equals("-1")) {
			vacate_circle.setImageDrawable(context.getResources().getDrawable(
					R.drawable.vacate_unfill_day_point));
			vacate_line.setBackgroundColor(context.getResources().getColor(
					R.color.vacate_unfill_line_color));
			vacate_who.setTextColor(context.getResources().getColor(
					R.color.vacate_unfill_line_color));
			vacate_sign_time.setTextColor(context.getResources().getColor(
					R.color.vacate_unfill_line_color));
		}
		if (leaveSignLog.getSubUrl().equals("0")) {
			vacate_circle.setImageDrawable(context.getResources().getDrawable(
					R.drawable.vacate_unfill_day_point));
			vacate_line.setBackgroundColor(context.getResources().getColor(
					R.color.vacate_unfill_line_color));
			vacate_who.setTextColor(context.getResources().getColor(
					R.color.vacate_unfill_line_color));
			vacate_sign_time.setTextColor(context.getResources().getColor(
					R.color.vacate_unfill_line_color));
		}
		// "1" gives the filled dot and filled text color but keeps the unfilled line color; other
		// values keep the layout's defaults.
		if (leaveSignLog.getSubUrl().equals("1")) {
			vacate_circle.setImageDrawable(context.getResources().getDrawable(
					R.drawable.vacate_fill_day_point));
			vacate_line.setBackgroundColor(context.getResources().getColor(
					R.color.vacate_unfill_line_color));
			vacate_who.setTextColor(context.getResources().getColor(
					R.color.vacate_fill_text_color));
			vacate_sign_time.setTextColor(context.getResources().getColor(
					R.color.vacate_fill_text_color));
		}
		if (leaveSignLog.getSubUrl().equals("2")) {
			
		}
	}

	private void initView() {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated views as children of this row, so
		// findViewById below finds them.
		mInflater.inflate(R.layout.vacate_track_list_item, this);
		vacate_circle = (ImageView) findViewById(R.id.vacate_circle);
		vacate_line = (ImageView) findViewById(R.id.vacate_line);
		vacate_who = (TextView) findViewById(R.id.vacate_who);
		vacate_sign_time = (TextView) findViewById(R.id.vacate_sign_time);
	}
}
