/*
 * Claims the gift of one activity for FrgSeckillRecord. doInBackground fills ServiceUrls.gagUrl
 * with the AES-encrypted, URL-encoded employee number and strings[0], then calls
 * ApiService.getActivityGift. onPostExecute shows an OkDialog for a null result and the server
 * message on code 0. On code 1 it reloads the owner's data and toasts success.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class SeckillRecordTask extends AsyncTask<String, Void, CommonResult> {

    final FrgSeckillRecord  owner;

    protected SeckillRecordTask(FrgSeckillRecord seckillRecord){
        owner = seckillRecord;

    }
    @Override
    protected CommonResult doInBackground(String... strings) {
        // If building the URL or the call throws, this new CommonResult is returned instead of
        // null. The OkDialog then appears only when getActivityGift itself returns null.
        CommonResult result = new CommonResult();
        try {
            String url = String.format(ServiceUrls.gagUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getUserInfo().getEmpNo())),
                    URLEncoder.encode(AesUtil.encrypt(strings[0])));
            ApiService apiService = new ApiService();
            result = apiService.getActivityGift(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(CommonResult result) {
        if (result == null) {
            new OkDialog(owner.getActivity()).show();
        } else {
            if ("0".equals(result.getIsOk())) {
                DeviceUtil.showToast(owner.getActivity(), result.getMsg());
            } else if ("1".equals(result.getIsOk())) {
                // The owner's data is reloaded before the success toast is shown.
                owner.loadData();
                DeviceUtil.showToast(owner.getActivity(), "領取成功！");
            }
        }
    }
}
