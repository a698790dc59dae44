/*
 * Renders the answer options of the current quiz question and keeps the per-question answer state
 * that OptionClickListener2 and AnswerDelayTimer change. Each row shows a letter label, the option
 * text and an optional image loaded through Universal Image Loader. While answerState is 0, every
 * row gets the normal colour and a click listener. After an answer, getView instead colours the
 * right options and the wrong one that was picked, using wrongIndex. AnswerDelayTimer later sets
 * answerState back to 0 before the activity loads the next question.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignSectionItem;

import java.util.List;

public class AnswerOptionAdapter extends BaseAdapter {
	private LayoutInflater						inflater;
	private DisplayImageOptions					displayOptions;
	private ImageLoadingListener	imageLoadListener	= new FadeInImageListener();
	List<FormSignSectionItem>				items;
	Context										context;
	AtyHappyTimeWisdomStagePK		activity;
	/**
	 * 0 means the current question is still open; OptionClickListener2 raises it to 1 on the first
	 * pick and AnswerDelayTimer lowers it again.
	 */
	int													answerState			= 0; // answer state
	/**
	 * Only read while answerState is not 0, to pick which row with item colour "0" gets the
	 * wrong-answer colour.
	 */
	int													wrongIndex			= 0; //store index of the option which is wrong

	public AnswerOptionAdapter(AtyHappyTimeWisdomStagePK activity, Context mContext, List<FormSignSectionItem> mItems) {
		this.activity = activity;
		this.context = mContext;
		this.items = mItems;
		inflater = LayoutInflater.from(activity);
		// These options are built once and reused for every row: the stub drawable stands in for a
		// missing or failed image, bitmaps are cached in memory and on disk, decoded as RGB_565
		// and faded in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_stub).showImageOnFail(R.drawable.ic_stub)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public int getCount() {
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

	/*
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView image;
		TextView indexText, contentText;
		LinearLayout layout;

		// Inflates the row and looks up its child views only for a new row; recycled rows get them
		// back from the OptionViewHolder stored as the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.aty_wisdom_pk_stage_single_question_item, null);
			image = (ImageView) convertView.findViewById(R.id.wisdom_stage_answer_option_iv);
			indexText = (TextView) convertView.findViewById(R.id.wisdom_stage_answer_item_index);
			contentText = (TextView) convertView.findViewById(R.id.wisdom_stage_answer_item_content);
			layout = (LinearLayout) convertView
					.findViewById(R.id.wisdom_stage_answer_option_layout);
			OptionViewHolder holder = new OptionViewHolder(this, image, indexText, contentText, layout);
			convertView.setTag(holder);
		} else {
			OptionViewHolder holder = (OptionViewHolder) convertView.getTag();
			image = holder.image;
			indexText = holder.indexText;
			contentText = holder.contentText;
			layout = holder.layout;
		}

		FormSignSectionItem item = items.get(position);

		// Item names "1" to "14" become the labels "A、" to "N、"; any other name, or null, leaves
		// the label text as this method found it.
		if (item.getItemName() != null) {
			if (item.getItemName().equals("1")) {
				indexText.setText("A、");
			} else if (item.getItemName().equals("2")) {
				indexText.setText("B、");
			} else if (item.getItemName().equals("3")) {
				indexText.setText("C、");
			} else if (item.getItemName().equals("4")) {
				indexText.setText("D、");
			} else if (item.getItemName().equals("5")) {
				indexText.setText("E、");
			} else if (item.getItemName().equals("6")) {
				indexText.setText("F、");
			} else if (item.getItemName().equals("7")) {
				indexText.setText("G、");
			} else if (item.getItemName().equals("8")) {
				indexText.setText("H、");
			} else if (item.getItemName().equals("9")) {
				indexText.setText("I、");
			} else if (item.getItemName().equals("10")) {
				indexText.setText("J、");
			} else if (item.getItemName().equals("11")) {
				indexText.setText("K、");
			} else if (item.getItemName().equals("12")) {
				indexText.setText("L、");
			} else if (item.getItemName().equals("13")) {
				indexText.setText("M、");
			} else if (item.getItemName().equals("14")) {
				indexText.setText("N、");
			}
		}
		if (item.getItemId() != null) {
			contentText.setText(item.getItemId());
		}
		// An item value that is neither null nor empty is used as an image URL; otherwise the
		// image view is hidden so it takes no space.
		if (!TextUtils.isEmpty(item.getItemValue())) {
			image.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(item.getItemValue(), image, displayOptions,
					imageLoadListener);
		} else {
			image.setVisibility(View.GONE);
		}

		if (answerState == 0) // if answer state is 0/normal state, all options should be displayed with same color
		{
			contentText.setTextColor(context.getResources().getColor(R.color.wisdom_stage_text_color));
			indexText.setTextColor(context.getResources().getColor(R.color.wisdom_stage_text_color));
			// A new listener is made on each bind, holding this row's position and text views so a
			// click can recolour them.
			layout.setOnClickListener(new OptionClickListener2(this, position, indexText, contentText));
		} else {
			// Item colour "0" marks a wrong option; any other value marks a right one, and
			// OptionClickListener2 also adds that value to the score. Wrong rows other than
			// wrongIndex keep whatever colour they already had.
			if (item.getItemColor().equals("0")) {
				if (wrongIndex == position) { // highlight the wrong option that was chosen
					indexText.setTextColor(context.getResources().getColor(R.color.wisdom_stage_wrong_answer));
					contentText.setTextColor(context.getResources().getColor(R.color.wisdom_stage_wrong_answer));
				}
			} else { // right answer is highlighted
				indexText.setTextColor(context.getResources().getColor(R.color.wisdom_stage_colour7));
				contentText.setTextColor(context.getResources().getColor(R.color.wisdom_stage_colour7));
			}
		}
		return convertView;
	}

}
