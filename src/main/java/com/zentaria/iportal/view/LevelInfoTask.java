/*
 * Looks up the current user's profile detail in the background and, back on the main thread, opens
 * a type 1 RewardDialog when the returned name is "1". The employee number is encrypted with
 * AesUtil, URL-encoded into ServiceUrls.giiUrl and fetched through ApiService.getInitInfo.
 */
package com.zentaria.iportal.view;

import android.os.AsyncTask;

import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.ProfileDetail;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class LevelInfoTask extends AsyncTask<String, Void, ProfileDetail> {

	final PrizeDialog dialog;

	protected LevelInfoTask(PrizeDialog dialog) {
		this.dialog = dialog;

	}

	@Override
	protected ProfileDetail doInBackground(String... params) {
		ProfileDetail giiInfo = null;
		String url = null;
		try {
			String empNo = App.getInstance().getUserInfo().getEmpNo();
			// If encryption throws, the error is only printed and url stays null, yet the request
			// below is still made with it.
			url = String.format(ServiceUrls.giiUrl, URLEncoder.encode(AesUtil.encrypt(empNo)));
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		ApiService api = new ApiService();
		giiInfo = api.getInitInfo(url);

		return giiInfo;
	}

	@Override
	protected void onPostExecute(ProfileDetail result) {
		super.onPostExecute(result);
		if (result != null) {
			// Only the exact value "1" opens the dialog; a null result shows nothing, and a null
			// name would throw.
			if (result.getName().equals("1")) {
				// When AutoDismissTask starts this task, it dismisses the PrizeDialog right
				// afterwards, so only that dialog's context is used here.
				new RewardDialog(dialog.context, result,1).show();
			}
		}

	}

}
