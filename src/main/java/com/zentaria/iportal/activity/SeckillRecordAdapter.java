/*
 * Shows the user's seckill gift records as list rows built from NinePartInfo items. getView reuses
 * recycled rows through a SeckillRecordViewHolder kept in the row tag. It fills the name, gift,
 * won-time and address texts, loads the part8 image, and switches each row between a state with a
 * receive button and a state showing the claim time. Pressing the button runs GiftClickListener,
 * whose GetGiftTask reloads the screen on success.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.NinePartInfo;

import java.util.List;

/**
 * 
 * 功能描述: 抢礼品记录适配器
 * 
 */
@SuppressWarnings("all")
public class SeckillRecordAdapter extends BaseAdapter {

	

	/**
	 * GiftClickListener reaches the screen through this field to start a GetGiftTask.
	 */
	final AtySeckillRecord activity;

	private Context context;
	/**
	 * This is the activity's own list, shared with SeckillTask, which refills it in place and then
	 * calls notifyDataSetChanged.
	 */
	private List<NinePartInfo> records;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	public SeckillRecordAdapter(AtySeckillRecord activity, Context context, List records) {
		super();
		this.activity = activity;
		this.context = context;
		this.records = records;
		inflater = LayoutInflater.from(context);
		// Images are cached on disk as well as in memory; empty URIs and failures show ic_stub.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_stub).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	public int getCount() {
		return this.records.size();
	}

	public Object getItem(int position) {
		return this.records.get(position);
	}

	public long getItemId(int position) {
		// Positions double as ids, so an id holds only until the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
	
	    ImageView imageView = null;
	    TextView nameTv = null;
	    TextView giftTv = null;
	    TextView wonTimeTv = null;
	    TextView addressTv = null;
	    TextView claimTimeTv = null;
	    Button receiveBtn = null;
	    LinearLayout claimTimeRow = null;
	    // A new row finds its views once and hands them, with this adapter, to the holder set as
	    // its tag; a recycled row reads them back from that tag.
	    if(convertView == null){
	    	convertView = this.inflater.inflate(R.layout.activity_btn_list_layout,null);
	    	imageView = (ImageView)convertView.findViewById(R.id.records_img);
	    	nameTv = (TextView)convertView.findViewById(R.id.records_name_tv);
	    	giftTv = (TextView)convertView.findViewById(R.id.records_gift_tv);
	    	wonTimeTv = (TextView)convertView.findViewById(R.id.records_success_time_tv);
	    	claimTimeTv = (TextView)convertView.findViewById(R.id.records_get_time_tv);
	    	claimTimeRow = (LinearLayout)convertView.findViewById(R.id.pdf_file_inferface);
	    	receiveBtn = (Button)convertView.findViewById(R.id.records_activity_btn);
	    	addressTv = (TextView)convertView.findViewById(R.id.records_address_tv);
	    	convertView.setTag(
				new SeckillRecordViewHolder(
					this,
					imageView,nameTv, giftTv, wonTimeTv, claimTimeTv, claimTimeRow, receiveBtn,addressTv));
	    }else{
	    	SeckillRecordViewHolder holder = (SeckillRecordViewHolder)convertView.getTag();
	    	imageView = holder.imageView;
	    	nameTv = holder.nameTv;
	    	giftTv = holder.giftTv;
	    	wonTimeTv = holder.wonTimeTv;
	    	claimTimeTv = holder.claimTimeTv;
	    	claimTimeRow = holder.claimTimeRow;
	    	receiveBtn = holder.receiveBtn;
	    	addressTv = holder.addressTv;
	    }
	    NinePartInfo info = this.records.get(position);
	    nameTv.setText(info.getPart2());
	    giftTv.setText(info.getPart3());
	    wonTimeTv.setText(info.getPart4());
	    // Part5 decides the row state: "0" shows the receive button for this row's part1 id and
	    // hides claimTimeRow; "1" hides the button and shows claimTimeRow with part6. Any other value leaves both as
	    // the recycled row had them, and part5 must be non-null.
	    if (info.getPart5().equals("0")){
	    	receiveBtn.setVisibility(View.VISIBLE);
	    	claimTimeRow.setVisibility(View.GONE);
	    	// The listener is set again on each bind, so a recycled, visible button sends this
	    	// row's part1 id, not the id of the record the row showed before.
	    	receiveBtn.setOnClickListener(new GiftClickListener(this,info.getPart1()));
	    }else if (info.getPart5().equals("1")){
	    	
	    	receiveBtn.setVisibility(View.GONE);
	    	claimTimeRow.setVisibility(View.VISIBLE);
	    	claimTimeTv.setText(info.getPart6());
	    }
	    // part8 is the image URI and part7 the address.
	    ImageLoader.getInstance().displayImage(info.getPart8(), imageView,this.displayOptions);
	    addressTv.setText(info.getPart7());
	    return convertView;
	}

}
