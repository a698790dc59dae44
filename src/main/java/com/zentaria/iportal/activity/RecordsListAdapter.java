/*
 * Binds a list of TenPartInfo activity records to ListView rows, one row per record. getView
 * reuses recycled rows through a RecordViewHolder kept in the row's tag. It then copies the
 * record's text parts into the row and starts an image load for part4. The records list is the one
 * RecordsListTask passes in, and it is read on every call.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.TenPartInfo;

import java.util.List;

/**
 * 功能描述：活动记录list adapter
 *
 */
@SuppressWarnings("all")
public class RecordsListAdapter extends BaseAdapter {
	final AtyRecordsList activity;

	private Context context;
	private List<TenPartInfo> records;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	/**
	 * The list is stored as given and must hold TenPartInfo items, because getView reads them
	 * through the typed field.
	 */
	public RecordsListAdapter(AtyRecordsList activity, Context context, List records) {
		super();
		this.activity = activity;
		this.context = context;
		this.records = records;
		inflater = LayoutInflater.from(context);
		// Empty URIs and failed loads show the ic_stub image. Images are cached in memory only,
		// scaled to the target size at two bytes per pixel, and faded in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_stub)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id changes whenever records are inserted or removed ahead
		// of it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView typeTv = null;
		TextView statusTv = null;
		ImageView imageView = null;
		TextView addrTv = null;
		TextView timeTv = null;
		TextView countTv = null;
		TextView priceTv = null;
		TextView remarkTv = null;

		// A new row looks up its views once and stores them in a holder. A recycled row takes them
		// back from its tag, which works because every row of this adapter is tagged this way.
		if (convertView == null) {
			// Inflating with a null parent means the layout root's layout parameters are not
			// applied.
			convertView = inflater.inflate(R.layout.activity_record_item,// 每行的数据item
					null);
			imageView = (ImageView) convertView.findViewById(R.id.records_img);
			typeTv = (TextView) convertView.findViewById(R.id.records_activity_type);
			timeTv = (TextView) convertView.findViewById(R.id.records_activity_time);
			addrTv = (TextView) convertView.findViewById(R.id.records_activity_address);
			statusTv = (TextView) convertView.findViewById(R.id.records_activity_status);
			countTv = (TextView) convertView.findViewById(R.id.records_activity_count);
			priceTv = (TextView) convertView.findViewById(R.id.records_activity_price);
			remarkTv = (TextView) convertView.findViewById(R.id.records_activity_remark);
			RecordViewHolder holder = new RecordViewHolder();
			holder.imageView = imageView;
			holder.typeTv = typeTv;
			holder.timeTv = timeTv;
			holder.addrTv = addrTv;
			holder.statusTv = statusTv;
			holder.countTv = countTv;
			holder.priceTv = priceTv;
			holder.remarkTv = remarkTv;
			convertView.setTag(holder);

		} else {
			RecordViewHolder holder = (RecordViewHolder) convertView.getTag();
			imageView = holder.imageView;
			typeTv = holder.typeTv;
			statusTv = holder.statusTv;
			addrTv = holder.addrTv;
			timeTv = holder.timeTv;
			countTv = holder.countTv;
			priceTv = holder.priceTv;
			remarkTv = holder.remarkTv;

		}
		TenPartInfo info = records.get(position);

		typeTv.setText(info.getPart10());// 类型
		timeTv.setText(info.getPart3());// 时间
		addrTv.setText(info.getPart9());// 地址
		statusTv.setText(info.getPart8());// 活动状态
		countTv.setText(info.getPart7());// 报名人数
		priceTv.setText(info.getPart6());// 价格
		remarkTv.setText(info.getPart5());// 备注
		// part4 is the image URI; an empty one shows the stub set in displayOptions.
		ImageLoader.getInstance().displayImage(// 图片
				info.getPart4(), imageView, displayOptions);

		return convertView;
	}

}
