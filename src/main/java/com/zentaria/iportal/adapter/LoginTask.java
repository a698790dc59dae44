/*
 * Sends a request in the background through ApiService.parseResultByKey with the first two string
 * parameters, then reports the outcome on the UI thread. The task reaches its context through
 * owner.owner and its clickable view through owner.imageView. A null result shows a network error
 * toast. Codes "0", "1" and "2" open a StatusDialog with the server's message and make that view
 * clickable.
 */
package com.zentaria.iportal.adapter;

import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.view.StatusDialog;

public class LoginTask extends AsyncTask{
    final BannerClickListener owner;
    protected LoginTask(BannerClickListener owner){
        this.owner = owner;
    }
    /**
     * Expects at least two strings; a shorter array throws when params[1] is read.
     */
    protected CommonResult login(String... params){
        CommonResult result = new CommonResult();
        ApiService service = new ApiService();
        result = service.parseResultByKey(params[0], params[1]);
        return result;
    }
    protected void showResult(CommonResult result){
        super.onPostExecute(result);
        if(result == null){
            DeviceUtil.showToast(this.owner.owner.context, this.owner.owner.context.getResources().getString(R.string.common_text_networkerror));
        }else{
            // Code "0" uses dialog style 0 and codes "1" and "2" use style 1; any other code shows
            // nothing and leaves the view's clickable state unchanged.
            if(result.getIsOk().equals("0")){
                new StatusDialog(this.owner.owner.context, result.getMsg(), 0).show();
                this.owner.imageView.setClickable(true);
            }else if(result.getIsOk().equals("1") || result.getIsOk().equals("2")){
                new StatusDialog(this.owner.owner.context, result.getMsg(), 1).show();
                this.owner.imageView.setClickable(true);
            }
        }
    }
    @Override
    protected Object doInBackground(Object... params) {
        return login((String[])params);
    }
    @Override
    protected void onPostExecute(Object result){
        showResult((CommonResult)result);
    }
}
