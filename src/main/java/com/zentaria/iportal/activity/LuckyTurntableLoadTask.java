/*
 * Loads the turntable's draw configuration in the background, then builds the wheel view and its
 * pointer images from it on the UI thread. onPreExecute shows the progress bar and starts a
 * LuckyTurntableLoadTimer of 5000 ms; when that expires, the timer calls cancel(false), which does
 * not stop the request. onCancelled(result) also routes through handleCancelled into showAward, so
 * the configuration is drawn whether the task finished normally or after the timeout. Results are
 * written onto fields of AtyLuckyTurntable, such as idNumber and Strlong, which
 * LuckyTurntableResultTask later reads.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.LuckyTurntableAward;
import com.zentaria.iportal.view.AtyLuckyTurntableView02;
import com.zentaria.iportal.view.NoticeDialog;

class LuckyTurntableLoadTask extends AsyncTask<String, Void, LuckyTurntableAward> {
	
	final AtyLuckyTurntable turntable;
	LuckyTurntableLoadTimer timer;
	
	LuckyTurntableLoadTask(AtyLuckyTurntable turntable) {
		this.turntable = turntable;
	}

	/**
	 * Runs on the background thread. It stores both the ApiService and the response on the
	 * activity before returning, so luckyTurntableAward is set even when the task has been
	 * cancelled by the timer.
	 */
	protected LuckyTurntableAward loadAward(String... params) {
		// 联网请求
		turntable.jsonAccount = new ApiService();
		turntable.luckyTurntableAward = turntable.jsonAccount.getDrawAwardMain(params[0]);
		return turntable.luckyTurntableAward;
	}
	
	@SuppressLint("UseValueOf")
	protected void showAward(LuckyTurntableAward result) {
		// 更新显示
		super.onPostExecute(result);
		
		// Stops the timeout countdown. When showAward is reached through onCancelled, the timer
		// has already finished and this call changes nothing.
		this.timer.cancel();
		
		if (result != null) {
			// isOk "1" builds the whole wheel; "0" and "2" only show the server message and hide
			// the progress bar. Any other isOk value leaves the progress bar showing.
			if (result.getIsOk().equals("1")) {
				
				this.turntable.rly_lucky_show.setVisibility(View.VISIBLE);
				
				this.turntable.id_lucky_turntable_rule_content.setText(result.getDrawRuleDesc());
				
				this.turntable.id_lucky_turntable_resttimes.setText("您還有" + result.getDrawCount().trim() + "次抽獎機會");
				this.turntable.ll_id_big_bg.setBackgroundColor(Color
						.parseColor(result.getBgColor()));
				
				
				// The draw count is parsed after trimming. A count of zero or less, for example "
				// 0 ", marks the wheel as already drawn, disables the pointer and opens a
				// NoticeDialog. The wheel is still built below.
				if (Integer.parseInt(result.getDrawCount().trim()) <= 0) {
					this.turntable.id_lucky_turntable_start.setText("已抽獎");
					this.turntable.id_lucky_turntable_already.setVisibility(View.VISIBLE);
					this.turntable.id_lucky_turntable_pointer.setClickable(false);
					NoticeDialog mDialog = new NoticeDialog(
							this.turntable);
					mDialog.show();
				}
				
				
				this.turntable.strDrawID = result.getDrawId();

				this.turntable.options = new DisplayImageOptions.Builder()
						.showImageOnLoading(this.turntable.getResources().getDrawable(
								R.drawable.home_icon_default))
						.showImageForEmptyUri(R.drawable.home_icon_default)
						.showImageOnFail(R.drawable.home_icon_default)
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(300))
						.build();

				// option is reassigned before each image load, so each call below takes the option
				// built directly above it. Keep each build next to its load.
				this.turntable.option = new DisplayImageOptions.Builder()
						.showImageOnLoading(this.turntable.getResources().getDrawable(
								R.drawable.default_portrait_icon))
						.showImageForEmptyUri(R.drawable.default_portrait_icon)
						.showImageOnFail(R.drawable.default_portrait_icon)
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(300))
						.build();

				ImageLoader.getInstance().displayImage(result.getDrawTitlPic(),
						this.turntable.id_lucky_turntable_title, this.turntable.option);
				this.turntable.id_lucky_turntable_title
						.setScaleType(ImageView.ScaleType.FIT_XY);

				this.turntable.option = new DisplayImageOptions.Builder()
						.showImageOnLoading(this.turntable.getResources().getDrawable(
								R.drawable.round_turntable_pointer_bg))
						.showImageForEmptyUri(R.drawable.round_turntable_pointer_bg)
						.showImageOnFail(R.drawable.round_turntable_pointer_bg)
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(300))
						.build();

				ImageLoader.getInstance().displayImage(result.getPointerOutPic(),
						this.turntable.id_lucky_turntable_pointer_bg, this.turntable.option);//round_turntable_pointer_bg

				this.turntable.option = new DisplayImageOptions.Builder()
						.showImageOnLoading(this.turntable.getResources().getDrawable(
								R.drawable.round_turntable_pointer))
						.showImageForEmptyUri(R.drawable.round_turntable_pointer)
						.showImageOnFail(R.drawable.round_turntable_pointer).cacheInMemory(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(300)).build();

				ImageLoader.getInstance().displayImage(result.getPointerPic(),
						this.turntable.id_lucky_turntable_pointer, this.turntable.option);
				
				
				this.turntable.Strlong = result.getAwards().size();
				
				// The four arrays below are parallel: index i holds the name, color, picture and
				// id of the same award, in the order the server lists them.
				String[] strs = new String[this.turntable.Strlong];// 用于保存文本信息
				for (int i = 0; i < this.turntable.Strlong; i++) {
					strs[i] = result.getAwards().get(i).getAwardName();
				}
				
				String[] strs_colorTable = new String[this.turntable.Strlong];// 用于保存颜色信息

				for (int i = 0; i < this.turntable.Strlong; i++) {
					strs_colorTable[i] = result.getAwards().get(i).getAwardBgColor();
				}

				String[] imagePic = new String[this.turntable.Strlong];// 用于保存图片信息
				for (int i = 0; i < this.turntable.Strlong; i++) {
					imagePic[i] = result.getAwards().get(i).getAwardPic();
				}
				
				// idNumber is kept on the activity, where LuckyTurntableResultTask looks up a won
				// award's index to choose the slice the pointer stops on.
				this.turntable.idNumber = new String[this.turntable.Strlong];// 用于保存奖项ID
				for (int i = 0; i < this.turntable.Strlong; i++) {
					this.turntable.idNumber[i] = result.getAwards().get(i).getId();
				}


				this.turntable.mLuckyPanView = new AtyLuckyTurntableView02(this.turntable);

				// The wheel is square and takes getScreenSize().get(0) for both width and
				// height.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						this.turntable.app.getScreenSize().get(0),
						this.turntable.app.getScreenSize().get(0));
				params.gravity = Gravity.CENTER;

				this.turntable.mLuckyPanView.setLayoutParams(params);

				// Horizontal padding is one ninth of that same size on each side. With a size of
				// 1080, the wheel gets 120 px left and right and none at top or bottom.
				this.turntable.mLuckyPanView.setPadding(
						this.turntable.app.getScreenSize().get(0) / 9,
						0,
						this.turntable.app.getScreenSize().get(0) / 9, 0);

				this.turntable.mLuckyPanView.setStrs(strs);
				this.turntable.mLuckyPanView.setIntColors(strs_colorTable);
				this.turntable.mLuckyPanView.setmImgs(imagePic);
				// The item count passed here is the same Strlong used to size all four arrays
				// above.
				this.turntable.mLuckyPanView.setmItemCount(this.turntable.Strlong);
				
				this.turntable.mLuckyPanView.setbgcolor(Color.parseColor(result
						.getBgColor()));

				this.turntable.mLuckyPanView.setbgSurround(result
						.getTurnTablePic());

				// Children are added in this order, so the pointer background, pointer, start
				// label and already-drawn mark are drawn above the wheel view.
				this.turntable.rl_id_luckypan.addView(this.turntable.mLuckyPanView);
				this.turntable.rl_id_luckypan.addView(this.turntable.id_lucky_turntable_pointer_bg);
				this.turntable.rl_id_luckypan.addView(this.turntable.id_lucky_turntable_pointer);
				this.turntable.rl_id_luckypan.addView(this.turntable.id_lucky_turntable_start);
				this.turntable.rl_id_luckypan.addView(this.turntable.id_lucky_turntable_already);
				
				
				this.turntable.refresh_turntable_progressbar.setVisibility(View.GONE);
				
			}  else if (result.getIsOk().equals("0")) {

				ToastUtil.showToast(this.turntable, result.getMsg(),
						Toast.LENGTH_SHORT);

				this.turntable.refresh_turntable_progressbar.setVisibility(View.GONE);

			} else if (result.getIsOk().equals("2")) {

				ToastUtil.showToast(this.turntable, result.getMsg(),
						Toast.LENGTH_SHORT);

				this.turntable.refresh_turntable_progressbar.setVisibility(View.GONE);

			}
		} else {
			// A null response hides the progress bar and shows the retry toast instead of building
			// the wheel.
			this.turntable.refresh_turntable_progressbar.setVisibility(View.GONE);
			ToastUtil.showToast(this.turntable,this.turntable.getString(R.string.connect_failed_to_retry),
					Toast.LENGTH_SHORT);
		}
		
	}
	
	/**
	 * Called from onCancelled(result) after the timeout timer cancelled the task. result is
	 * whatever doInBackground returned, so rendering is the same as after a normal finish.
	 */
	@SuppressLint("NewApi")
	protected void handleCancelled(LuckyTurntableAward result) {
		super.onCancelled(result);
		showAward(result);
	}

	@Override 
	protected LuckyTurntableAward doInBackground(String... params) {
		// 联网请求
		return loadAward(params);
	}
	
	@Override 
	protected void onCancelled(LuckyTurntableAward result) {
		handleCancelled(result);
	}

	@Override
	protected void onPostExecute(LuckyTurntableAward result) {
		// 更新显示
		this.showAward(result);
	}
	
	@Override
	protected void onPreExecute() {
		// The progress bar is shown before the request starts and is hidden again by showAward.
		this.turntable.refresh_turntable_progressbar.setVisibility(View.VISIBLE);
		
		super.onPreExecute();
		
		timer = new LuckyTurntableLoadTimer(this, 5000L, 1000L);
		
		timer.start();
	}

}
