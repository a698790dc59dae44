/*
 * Shows the title entries in a list view, one row per item, and lets the user like an entry from
 * its row. getView builds a row once, keeps its child views in a TitleHolder stored as the view's
 * tag, and binds the item's fields on every call. It also attaches a new LikeClickListener to the
 * row's like area. sendLike builds the like URL from the encrypted employee number and the item's
 * ids, then starts a LikeTask, or shows an OkDialog when the activity reports no network. The
 * items list is the object passed in; rows show in-place changes after notifyDataSetChanged.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.HappyTimeTitleListInfo;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.List;

/**
 * 开心一刻标题列表页Adapter
 * 
 */
public class HappyTimeTitleAdapter extends BaseAdapter {

	/**
	 * Supplies the employee number, the network check and resources, and the pAdapter that
	 * LikeClickListener refreshes.
	 */
	final AtyHappyTimeTitleList activity;

	/**
	 * Used by LikeClickListener to load the like animation.
	 */
	Context context;

	/**
	 * Shared by reference with the caller; LikeClickListener edits entries in place.
	 */
	List<HappyTimeTitleListInfo> items;
	
	private LayoutInflater inflater;

	public HappyTimeTitleAdapter(AtyHappyTimeTitleList activity, Context ctx,
			List<HappyTimeTitleListInfo> items) {
		this.activity = activity;
		this.context = ctx;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * 点赞
	 * 
	 * @param position
	 */
	final void sendLike(int position) {
		// Any exception, for example from encryption or an out-of-range position, is printed, and
		// no request is sent.
		try {
			String userId = this.activity.app.getEmpNo();
			String testId = null;
			if (this.items.get(position).getTestId() != null)
				testId = this.items.get(position)
						.getTestId();
			String theType = "3";
			String typeId = null;
			if (this.items.get(position).getTypeId() != null) {
				typeId = this.items.get(position)
						.getTypeId();
			}
			// The encrypted employee number is URL-encoded so the cipher text can sit in the URL;
			// the fixed type and the two ids fill the remaining format arguments.
			String urlStr = String.format(ServiceUrls.slpUrl, new Object[] {
					URLEncoder.encode(AesUtil.encrypt(userId)), theType,
					testId, typeId });
			// The caller updates the count before this check, so an offline like still changes the
			// shown count.
			boolean active = this.activity.getNetworkstate();
			if (active) {
				LikeTask love = new LikeTask(this);
				String[] urls = { urlStr };
				// The runtime array type stays String[], which lets LikeTask.doInBackground cast
				// its varargs back to String[].
				Object[] params = urls;
				love.execute(params);
			} else {
				new OkDialog(this.activity).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TitleHolder libraryTitleHolder;

		TextView title = null;

		TextView catagory = null;

		TextView number = null;

		TextView praise_number = null;

		LinearLayout iv_area = null;

		ImageView praise_iv = null;

		LinearLayout title_item_layout = null;

		// Recycled views skip inflation and the findViewById lookups by reading the cached holder.
		if (view == null) {
			view = this.inflater.inflate(R.layout.happy_title_item, null);
			title = (TextView) view.findViewById(R.id.happy_test_title);
			catagory = (TextView) view.findViewById(R.id.happy_test_catagory);
			number = (TextView) view.findViewById(R.id.happy_test_number);
			praise_number = (TextView) view
					.findViewById(R.id.happy_test_praise_number);
			iv_area = (LinearLayout) view
					.findViewById(R.id.happy_test_praise_area);
			praise_iv = (ImageView) view.findViewById(R.id.happy_test_praise);
			title_item_layout = (LinearLayout) view
					.findViewById(R.id.happy_test_title_item_layout);
			libraryTitleHolder = new TitleHolder(this, title, catagory, number,
					praise_number, iv_area, praise_iv, title_item_layout);
			view.setTag(libraryTitleHolder);
		} else {
			libraryTitleHolder = (TitleHolder) view.getTag();
			title = libraryTitleHolder.title;
			catagory = libraryTitleHolder.category;
			number = libraryTitleHolder.number;
			praise_number = libraryTitleHolder.praiseNumber;
			iv_area = libraryTitleHolder.praiseArea;
			praise_iv = libraryTitleHolder.praiseIcon;
			title_item_layout = libraryTitleHolder.itemLayout;
		}
		
		// Each field is written only when non-null, so a null leaves whatever text a recycled row
		// last held.
		if(items.get(position).getTestName() != null){
			//设置标题题号
			title.setText(((position + 1)) + "." + items.get(position).getTestName());
		}
		if(items.get(position).getTypeName() != null){
			//设置测试分类名称
			catagory.setText(items.get(position).getTypeName());
		}
		if(items.get(position).getTestTimes() != null){
			//设置测试次数
			number.setText(items.get(position).getTestTimes());
		}
		if(items.get(position).getPraiseTimes() != null){
			//设置点赞次数
			praise_number.setText(items.get(position).getPraiseTimes());
		}
		
		//点赞按钮图标 0:未点 ；1：已点
		if(items.get(position).getPraiseFlag().equals("0")){
			//未点
			praise_iv.setBackgroundResource(R.drawable.unlike_iv);
		}else{
			//已点
			praise_iv.setBackgroundResource(R.drawable.like_iv);
		}
		
		//是否已查看
		if(!items.get(position).isHaveRead()){
			title.setTextColor(activity.getResources().getColor(R.color.black));
		}else{
			title.setTextColor(activity.getResources().getColor(R.color.common_color));
		}
		
		//是否是最新标题 0:否 ；1：是
		if(items.get(position).getIsNew().equals("0")){
			title.setCompoundDrawables(null, null, null, null);
		}else if(items.get(position).getIsNew().equals("1")){
			Drawable left = activity.getResources().getDrawable(R.drawable.new_iv);
			// setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
			// set first; the drawable goes in the right-hand slot.
			left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
			title.setCompoundDrawables(null, null, left, null);
		}
		
		
		//点赞事件
		iv_area.setOnClickListener(new LikeClickListener(this,praise_number,title,position,
				iv_area,title_item_layout,praise_iv,number));

		return view;
	}

}
