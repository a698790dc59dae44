/*
 * Loads the home-screen banners off the main thread and binds them to the fragment's viewFlow. The
 * request URL carries the encrypted, URL-encoded employee number. With isOk "1", the returned
 * banner details are bound with a side buffer equal to their count. "0" and "2" toast the server's
 * message and bind a BannerAdapter with null data and a side buffer of 3; a null result toasts the
 * network-error string. Every path, an unrecognised code included, then attaches the circle
 * indicator and starts the auto-flow timer.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.android.widget.CircleFlowIndicator;
import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.BannerAdapter;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.BannerListResult;

import java.net.URLEncoder;

public class HomeBannerTask extends AsyncTask<String, Void, BannerListResult>
{
	final FrgHome home;

	protected HomeBannerTask(FrgHome act)
	{
		super();
		home = act;
	}

	@Override
	protected BannerListResult doInBackground(String... params)
	{
		return fetchBanners(params);
	}

	@Override
	protected void onPostExecute(BannerListResult result)
	{
		showBanners(result);
	}
	
	protected BannerListResult fetchBanners(String... params)
	{
		// Starts as an empty result; a thrown exception returns null so the
		// network-error toast shows.
		BannerListResult result = new BannerListResult();
		
		try
		{
			String gbiUrl = String.format(ServiceUrls.gbiUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getEmpNo())));
			System.out.println("BannerListResult++==" + gbiUrl);
			ApiService service = new ApiService();
			/* Api接口加载轮询图片 */
			result = service.getBannerList(gbiUrl);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = null;
		}
		
		return result;
	}
	
	protected void showBanners(BannerListResult result)
	{
		super.onPostExecute(result);
		
		if (result != null)
		{
			String isOk = result.getIsOk();
			if ("0".equals(isOk))
			{
				DeviceUtil.showToast(home.getActivity(), result.getMsg());
				
				home.viewFlow.setAdapter(new BannerAdapter(home.getActivity(), null));
				home.viewFlow.setmSideBuffer(3);
			}
			else if ("1".equals(isOk))
			{
				/* 为获取到的图片地址Url赋值 */
				home.viewFlow.setAdapter(new BannerAdapter(home.getActivity(), result.getBannerDetails()));
				// The side buffer follows the banner count; for example, five banners give
				// setmSideBuffer(5).
				home.viewFlow.setmSideBuffer(result.getBannerDetails().size());
			}
			else if ("2".equals(isOk))
			{
				DeviceUtil.showToast(home.getActivity(), result.getMsg());
				
				home.viewFlow.setAdapter(new BannerAdapter(home.getActivity(), null));
				home.viewFlow.setmSideBuffer(3);
			}
		}
		else
		{
			// Reached when getBannerList returns null or fetching banners throws.
			DeviceUtil.showToast(home.getActivity(), home.getResources().getString(R.string.common_text_networkerror));
			
		}

		// Looked up in the fragment's rootView, so that view must already be inflated when the
		// task finishes.
		CircleFlowIndicator indic = (CircleFlowIndicator) home.rootView.findViewById(R.id.viewflowindic);
		home.viewFlow.setFlowIndicator(indic);
		home.viewFlow.setTimeSpan(3000L);
		home.viewFlow.setSelection(3000);
		home.viewFlow.startAutoFlowTimer();
	}
	
}
