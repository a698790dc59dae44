/*
 * Shows a level image and a name image, and for type 1 also the reward count and a details button.
 * A passed ProfileDetail supplies the picture URLs in address and position and the count in
 * remark; without one, loadContent reads the URLs from the stored sign JSON. onCreate runs
 * initViews before loadContent because loadContent fills the views initViews finds. show and
 * cancel store in SettingsStore whether the sign dialog is shown.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.activity.AtyIntegralSign;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.ProfileDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardDialog extends Dialog implements View.OnClickListener {
	Context context;
	private ProfileDetail rewardInfo = null;
	private ImageView levelIcon;
	private ImageView nameImage;
	private TextView rewardText;
	private ImageView detailIcon;
	private ImageView closeButton;
	private Button actionButton;
	/**
	 * 0 makes the action button start a SubmitTask; 1 shows the count and opens AtyIntegralSign;
	 * any other value leaves the button doing nothing.
	 */
	private int type = 0;
	private DisplayImageOptions imageOptions;

	public RewardDialog(Context context,int type) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.type = type;
	}

	public RewardDialog(Context context, ProfileDetail info,int type) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.rewardInfo = info;
		this.type = type;
	}

	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.reward_dialog_close);
		levelIcon = (ImageView) findViewById(R.id.reward_level_icon);
		nameImage = (ImageView) findViewById(R.id.reward_name);
		detailIcon = (ImageView) findViewById(R.id.points_icon);
		rewardText = (TextView) findViewById(R.id.reward_text);
		actionButton = (Button) findViewById(R.id.reward_action);
		closeButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		// With back press disabled, the buttons' calls to cancel are what clear the shown flag.
		setCancelable(false);
	}

	private void loadContent() {
		
		// Every image shows the default logo while loading, for an empty URI and on failure.
		// Results are cached in memory and on disk, scaled exactly to the view, decoded as RGB_565
		// and faded in over 300 ms.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(context.getResources().getDrawable(R.drawable.logo_default))
		.showImageForEmptyUri(R.drawable.logo_default)
		.showImageOnFail(R.drawable.logo_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300)).build();
		
		// Without passed info, the picture URLs come from the stored sign JSON. Address holds
		// levelPicUrl and position holds namePicUrl; stored JSON that does not parse leaves both
		// empty.
		if(rewardInfo == null){
			rewardInfo = new ProfileDetail();
			try {
				JSONObject json = new JSONObject(SettingsStore.getSignUrl(context));
				rewardInfo.setAddress(json.getString("levelPicUrl"));
				rewardInfo.setPosition(json.getString("namePicUrl"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		ImageLoader.getInstance().displayImage(
				rewardInfo.getAddress(),
				levelIcon,imageOptions);
		ImageLoader.getInstance().displayImage(rewardInfo.getPosition(),
				nameImage,imageOptions);
		if(type == 1){
		actionButton.setText("查看詳情");
		// A remark of 15 gives "共獲得15个", and m stops before 个, so both spans cover indices 3 and 4
		// at triple size; a null remark prints as "null".
		String full = "共獲得" + rewardInfo.getRemark()+"个";
		SpannableString span = new SpannableString(full);
		int m = full.length() - 1;
		span.setSpan(new RelativeSizeSpan(3.0f), 3, m,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new TextAppearanceSpan(context,
				R.style.RewardDialogTextTtyle), 3, m,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		rewardText.setText(span, TextView.BufferType.SPANNABLE);
		detailIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reward_dialog_close:
			// cancel rather than dismiss, so the override below also clears the shown flag.
			cancel();
			break;
		case R.id.reward_action:
			if(type == 0){
				new SubmitTask(this).execute(new String[]{""});
			} else if(type == 1){
				Intent intent = new Intent(context,
						AtyIntegralSign.class);
				// Needed when context is not an Activity, which cannot start an activity without a
				// new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				System.out.println("1");
				cancel();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reward_dialog);
		// An empty BitmapDrawable replaces the theme's window background, so only the layout is
		// painted.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		initViews();
		loadContent();
	}

	@Override
	public void show() {
		super.show();
		// dismiss is not overridden, so only cancel resets this flag to false.
		SettingsStore.setSignDialogShown(context, true);
	}

	@Override
	public void cancel() {
		super.cancel();
		SettingsStore.setSignDialogShown(context, false);
	}
	
	

}
