/*
 * Holds the eight views of one activity-record row; the holder is stored as the row's tag so
 * RecordsListAdapter can reuse the views.
 */
package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 功能描述: 活动记录列表项的控件缓存
 * 
 */
@SuppressWarnings("all")
class RecordViewHolder {
		TextView typeTv;
		TextView timeTv;
		ImageView imageView;
		TextView addrTv;
		TextView statusTv;
		TextView countTv;
		TextView priceTv;
		TextView remarkTv;
}
