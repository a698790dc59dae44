/*
 * Submits a draw in the background, then turns the pointer to the won slice and schedules the
 * result dialog. A LuckyTurntableResultTimer of 5000 ms cancels the task with cancel(false), and
 * both onPostExecute and onCancelled(result) end in showResult. On a win, the task stores
 * remainingTimes and the result; LuckyTurntableAwardTimer reads both when its 3000 ms countdown
 * ends.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.LuckyTurntableAwardResult;

class LuckyTurntableResultTask extends AsyncTask<String, Void, LuckyTurntableAwardResult> {
	
	final AtyLuckyTurntable turntable;
	LuckyTurntableResultTimer timer;
	/**
	 * Rest draw count parsed in showResult. It is 0 when the server sends an empty or "null"
	 * value.
	 */
	int remainingTimes = 0;
	
	LuckyTurntableResultTask(AtyLuckyTurntable turntable) {
		this.turntable = turntable;
	}

	protected LuckyTurntableAwardResult loadResult(String... params) {
		// 联网请求
		
		// 保存抽奖结果
		turntable.jsonAccount = new ApiService();
		turntable.luckyTurntableAwardResult = turntable.jsonAccount.insertDrawResult(params[0]);
		return turntable.luckyTurntableAwardResult;
	}
	
	@SuppressLint("UseValueOf")
	protected void showResult(LuckyTurntableAwardResult result) {
		// 更新显示
		super.onPostExecute(result);
		
		this.timer.cancel();
		// Every answer stops the endless spin; a win starts the turn to its slice below.
		this.turntable.id_lucky_turntable_pointer.clearAnimation();
		
		if(result != null){

				if (result.getIsOk().equals("1")) {
					turntable.awardId = Integer.parseInt(result.getAwardResultInfo().getAwardId());

					// Only a positive award id animates the pointer and schedules the dialog;
					// otherwise the spin just stays stopped.
					if (turntable.awardId > 0) {
						// 中奖项在转盘中的位置，未找到时为 -1
						int offaward = -1;
						for (int i = 0; i < turntable.Strlong; i++) {

							if (turntable.idNumber[i].equals(Integer
									.toString(turntable.awardId))) {
								offaward = i;
								System.out.println("");
								break;
							}

						}
						
						this.turntable.id_lucky_turntable_resttimes.setText("您還有" + result.getAwardResultInfo().getRestTimes() + "次抽獎機會");
						
						String strRestTimes = result.getAwardResultInfo().getRestTimes().trim();
						
						if(strRestTimes.equals("") || strRestTimes.equals("null"))
						{
							remainingTimes = 0;
						}
						else
						{
							remainingTimes = Integer.parseInt(result.getAwardResultInfo().getRestTimes().trim());
						}
						

						// 指针多转一圈后停在中奖项的中间
						float fEndAngle = (offaward * 360 + 180) / this.turntable.Strlong + 360.0F;

						// fEndAngle uses integer division before adding 360. With 8 slices and the
						// award at index 2, (720 + 180) / 8 = 112, so the pointer turns to 472
						// degrees. An id not found in idNumber keeps index -1, giving -180 / 8 =
						// -22, or 338 degrees. The pivot is half the pointer's current width and
						// height in pixels.
						RotateAnimation ra = new RotateAnimation(0, fEndAngle,
								this.turntable.id_lucky_turntable_pointer.getWidth() / 2,
								this.turntable.id_lucky_turntable_pointer.getHeight() / 2);

						ra.setInterpolator(new DecelerateInterpolator());// 设置插入器
						ra.setDuration(2500);
						// Keeps the pointer at the end angle after the 2500 ms run instead of
						// snapping back to 0.
						ra.setFillAfter(true);
						ra.setRepeatCount(0);
						if(ra != null){
							this.turntable.id_lucky_turntable_pointer.clearAnimation();
							this.turntable.id_lucky_turntable_pointer.startAnimation(ra);

							turntable.luckyTurntableAwardResult = result;
							// The result is stored again for the award timer, whose 3000 ms
							// countdown ends about 500 ms after the rotation stops.
							new LuckyTurntableAwardTimer(this, 3000, 1000).start();

						}
					}
				} else if (result.getIsOk().equals("0")) {

					ToastUtil.showToast(this.turntable, result.getMsg(),
							Toast.LENGTH_SHORT);

				} else if (result.getIsOk().equals("2")) {

					ToastUtil.showToast(this.turntable, result.getMsg(),
							Toast.LENGTH_SHORT);

				}

		}else{
			ToastUtil.showToast(this.turntable,this.turntable.getString(R.string.connect_failed_to_retry),Toast.LENGTH_SHORT);
		}
		
		
	}
	
	/**
	 * Reached through onCancelled(result) after the timeout. result is what doInBackground
	 * returned, so a late answer is still shown.
	 */
	@SuppressLint("NewApi")
	protected void handleCancelled(LuckyTurntableAwardResult result) {
		super.onCancelled(result);
		showResult(result);
	}

	@Override 
	protected LuckyTurntableAwardResult doInBackground(String... params) {
		// 联网请求
		return loadResult(params);
	}
	
	@Override 
	protected void onCancelled(LuckyTurntableAwardResult result) {
		handleCancelled(result);
	}

	@Override
	protected void onPostExecute(LuckyTurntableAwardResult result) {
		// 更新显示
		this.showResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		timer = new LuckyTurntableResultTimer(this, 5000L, 1000L);
		
		timer.start();
	}

}
