/*
 * Shows a ranking list of FormSignRecord rows for a stage. getView inflates
 * item_happy_stage_p_rank only for a fresh view and keeps its thirteen views in a
 * StageRankViewHolder. For each position it colours the row on a four-step cycle, attaches a
 * StageClickListener to the VS button and loads the avatar through the shared ImageLoader. It then
 * fills the name, level, score, detail, win rate, message and time from the record's numbered
 * value fields. Null fields leave a reused view's previous text, and the level icon and the time
 * are derived from their fields rather than copied.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignRecord;

import java.util.List;

public class StageRankAdapter extends BaseAdapter {
	/**
	 * Package-visible because StageClickListener reads the record at its position from here when a
	 * tap arrives.
	 */
	List<FormSignRecord> items;
	/**
	 * StageClickListener also uses this context to start its target activities.
	 */
	Context context;

	private LayoutInflater inflater;
	private static final int[] badgeIcons = { R.drawable.app_topnewss,
			R.drawable.app_hots, R.drawable.app_hot };
	/**
	 * Built once in the constructor. It shows a square placeholder while loading and imgnull for
	 * an empty URI or a failed load, caches in memory and on disk, scales exactly, honours EXIF
	 * orientation and fades in over 300 ms. RGB_565 decoding halves memory per pixel compared with
	 * ARGB_8888 but drops transparency.
	 */
	private DisplayImageOptions imageOptions;

	public StageRankAdapter(Context context, List<FormSignRecord> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 圖片加載選項
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(this.context.getResources().getDrawable(R.drawable.imgnull_square))
				.showImageForEmptyUri(R.drawable.imgnull).showImageOnFail(R.drawable.imgnull)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565) // 图片的解码类型
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();
	}

	@Override
	public int getCount() {
		// One row per record, so every position passed to getView indexes items directly.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tvName;
		ImageView userheadIconView;
		TextView levelTextView;
		ImageView levelIconView;
		TextView score;
		TextView tvDetail;
		TextView winRate;
		TextView xinxi;
		Button vs;
		ImageView badge1Image;
		ImageView badge2Image;
		ImageView badge3Image;
		TextView time;
		// Only a fresh view pays for the thirteen findViewById calls; the holder tag lets recycled
		// views skip them.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_happy_stage_p_rank,
					null);
			tvName = (TextView) convertView.findViewById(R.id.tv_name);
			userheadIconView = (ImageView) convertView
					.findViewById(R.id.frag_p_picture);
			levelTextView = (TextView) convertView.findViewById(R.id.tv_rank);
			levelIconView = (ImageView) convertView.findViewById(R.id.iv_rank);
			score = (TextView) convertView.findViewById(R.id.tv_score);
			tvDetail = (TextView) convertView.findViewById(R.id.tv_detail);
			winRate = (TextView)convertView.findViewById(R.id.tv_winrate);
			vs = (Button) convertView.findViewById(R.id.vs);

			// badge1Image is bound to the view with id level, while the level icon itself is
			// iv_rank.
			badge1Image = (ImageView) convertView.findViewById(R.id.level);
			badge2Image = (ImageView) convertView.findViewById(R.id.iv_badge2);
			badge3Image = (ImageView) convertView.findViewById(R.id.iv_badge3);
			xinxi = (TextView) convertView.findViewById(R.id.tv_xinxi);
			time = (TextView)convertView.findViewById(R.id.tv_time);
			// The holder receives the views in this order, and the else branch reads them back
			// field by field.
			convertView.setTag(new StageRankViewHolder(this, tvName, userheadIconView,
					levelTextView, levelIconView, score, tvDetail,winRate, vs,
					badge1Image, badge2Image, badge3Image, xinxi,time));
		} else {
			StageRankViewHolder holder = (StageRankViewHolder) convertView.getTag();
			// A recycled view's tag is the holder set by the branch above, so every convertView
			// passed here must come from this adapter.
			tvName = holder.tvName;
			userheadIconView = holder.userheadIconView;
			levelTextView = holder.levelTextView;
			levelIconView = holder.levelIconView;
			score = holder.score;
			tvDetail = holder.tvDetail;
			winRate = holder.winRate;
			vs = holder.vs;
			badge1Image = holder.badge1Image;
			badge2Image = holder.badge2Image;
			badge3Image = holder.badge3Image;
			xinxi = holder.xinxi;
			time = holder.time;
		}

		FormSignRecord item = items.get(position);
		// Row styling repeats every four rows, with the same background and VS colour each time.
		// For example, row 5 looks like row 1. Rows from 8 onward follow the same cycle.
		if (position % 4 == 0) {
			// The name and all three badges share one drawable per row, and the VS button gets a
			// matching colour. For example, row 6 gives 6 % 4 = 2, so it uses bg_hurdle_three with
			// VS colour bg_e.
			tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_hurdle_one));
			badge1Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_one));
			badge2Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_one));
			badge3Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_one));
			// setBackgroundColor replaces the button's background drawable with a flat colour.
			vs.setBackgroundColor(context.getResources().getColor(R.color.bg_f));
		} else if (position % 4 == 1) {
			tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_hurdle_two));
			badge1Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_two));
			badge2Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_two));
			badge3Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_two));
			vs.setBackgroundColor(context.getResources().getColor(R.color.bg_b));
		} else if (position % 4 == 2) {
			tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_hurdle_three));
			badge1Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_three));
			badge2Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_three));
			badge3Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_three));
			vs.setBackgroundColor(context.getResources().getColor(R.color.bg_e));
		} else if (position % 4 == 3) {
			tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_hurdle_four));
			badge1Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_four));
			badge2Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_four));
			badge3Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_four));
			vs.setBackgroundColor(context.getResources().getColor(R.color.bg_c));
		} else if (position == 4) {
			tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_hurdle_one));
			badge1Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_one));
			badge2Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_one));
			badge3Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_one));
			vs.setBackgroundColor(context.getResources().getColor(R.color.bg_f));
		} else if (position == 5) {
			tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_hurdle_two));
			badge1Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_two));
			badge2Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_two));
			badge3Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_two));
			vs.setBackgroundColor(context.getResources().getColor(R.color.bg_b));
		} else if (position == 6) {
			tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_hurdle_three));
			badge1Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_three));
			badge2Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_three));
			badge3Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_three));
			vs.setBackgroundColor(context.getResources().getColor(R.color.bg_e));
		} else if (position == 7) {
			tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_hurdle_four));
			badge1Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_four));
			badge2Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_four));
			badge3Image.setBackground(context.getResources().getDrawable(
					R.drawable.bg_hurdle_four));
			vs.setBackgroundColor(context.getResources().getColor(R.color.bg_c));
		}

		// A new listener for each bind captures this row's position, so a recycled button never
		// opens the record of the row it showed before.
		vs.setOnClickListener(new StageClickListener(this, position));
		// getCount is items.size(), so position % items.size() equals position here. An empty or
		// null avatar URL shows the empty-URI image.
		if (!TextUtils.isEmpty(items.get(position % items.size()).getValue06())) {
			ImageLoader.getInstance().displayImage(
					items.get(position % items.size()).getValue06(),
					userheadIconView, imageOptions);
		} else {
			// Loading null rather than skipping the call also replaces any avatar left in this
			// view by the row it showed before.
			ImageLoader.getInstance().displayImage(null, userheadIconView, imageOptions);
		}

		// Each text field is set only when its value is non-null, so a null leaves the text the
		// recycled view last showed.
		if (item.getValue02() != null) {
			tvName.setText(item.getValue02());
		}
		if (item.getValue04() != null) {
			// The level text comes from value04, the same field StageClickListener sends as
			// USERNAME.
			levelTextView.setText((item.getValue04()));
		}
		// 等级图标
		if (item.getValue05() != null) {
			// Levels "1" to "9" map to icon_4 through icon_12, "10" to "12" to icon_1 through
			// icon_3, and "13" to "15" to icon_1_1 through icon_1_3. Any other value sets nothing,
			// so the reused view keeps its old icon.
			if (item.getValue05().equals("1")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_4));
			} else if (item.getValue05().equals("2")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_5));
			} else if (item.getValue05().equals("3")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_6));
			} else if (item.getValue05().equals("4")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_7));
			} else if (item.getValue05().equals("5")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_8));
			} else if (item.getValue05().equals("6")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_9));
			} else if (item.getValue05().equals("7")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_10));
			} else if (item.getValue05().equals("8")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_11));
			} else if (item.getValue05().equals("9")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_12));
			} else if (item.getValue05().equals("10")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_1));
			} else if (item.getValue05().equals("11")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_2));
			} else if (item.getValue05().equals("12")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_3));
			} else if (item.getValue05().equals("13")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_1_1));
			} else if (item.getValue05().equals("14")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_1_2));
			} else if (item.getValue05().equals("15")) {
				levelIconView.setBackground(context.getResources().getDrawable(
						R.drawable.icon_1_3));
			}
		}
		if (item.getValue07() != null) {
			score.setText(item.getValue07());
		}
		if(item.getValue08() !=null){
			tvDetail.setText(item.getValue08());
		}
		if(item.getValue09() != null){
			winRate.setText(item.getValue09());
		}
		if (item.getValue12() != null) {
			xinxi.setText(item.getValue12());
		}
		if(!TextUtils.isEmpty(item.getValue11())){
			//数字变换时间
			int intmin = Integer.parseInt(item.getValue11());
			// For 754 seconds, minute = 12 and second = 34, giving "12:34"; for 65 seconds the
			// result is "01:05".
			int minute = intmin/60;
			int second = intmin%60;
			String minString = "";
			String secString = "";
			// Minutes below 10 are zero-padded to two digits, and minutes of 100 or more print in
			// full; for example, 6000 seconds gives "100:00".
			if(minute<10&&minute>0){
				minString += "0"+Integer.toString(minute);
			}else if(minute == 0){
				minString += "00";
			}else if(minute>=10){
				minString +=Integer.toString(minute);
			}
			//获取秒的时间
			if(second == 0){
				secString += "00";
			}else if(second>0&&second<10){
				secString += "0"+Integer.toString(second);
			}else if(second >= 10){
				secString += Integer.toString(second);
			}
			// When value11 is empty or null, the time view keeps whatever the recycled row showed.
			time.setText(minString+":"+secString);
		}
		return convertView;
	}

}
