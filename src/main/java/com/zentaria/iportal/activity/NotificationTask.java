/*
 * Loads one page of push notifications for FrgNotification. doInBackground fills
 * ServiceUrls.gplcomUrl with the AES-encrypted, URL-encoded employee number and with strings[0] as
 * passed, then calls ApiService.getPushList. onPostExecute branches on the isOk code: a success
 * appends the pushes to owner.notifications and creates or refreshes the NotificationAdapter. Code
 * 0 toasts the server message, and code 2 hides the list footer.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.PushListResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class NotificationTask extends AsyncTask<String, Void, PushListResult> {


    final FrgNotification  owner;

    protected NotificationTask(FrgNotification notification){
        owner = notification;
    }

    @Override
    protected PushListResult doInBackground(String... strings) {
        String url = null;
        try {
            // strings[0] must be supplied; executing with no arguments throws
            // ArrayIndexOutOfBoundsException. Each crypto or encoding exception only prints its
            // trace, which leaves url null, and getPushList is still called with it.
            url = String.format(ServiceUrls.gplcomUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getUserInfo().getEmpNo())), strings[0]);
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
        return new ApiService().getPushList(url);
    }

    @Override
    protected void onPostExecute(PushListResult result) {
        super.onPostExecute(result);
        if (result != null) {
            // equals is called on getIsOk itself, so a null code throws. Codes other than 0, 1 and
            // 2 do nothing.
            if (result.getIsOk().equals("1")) {
                // Appending before the adapter check means the first page is already in the list
                // when the adapter is built. Later pages then appear through notifyDataSetChanged.
                owner.notifications.addAll(result.getPushes());
                if (owner.adapter == null) {
                    owner.adapter = new NotificationAdapter(owner, owner.notifications);
                    owner.listView.setAdapter(owner.adapter);
                } else {
                    owner.listView.onLoadMoreComplete();
                    owner.adapter.notifyDataSetChanged();
                }
            } else if (result.getIsOk().equals("0")) {
                ToastUtil.showToast(owner.getActivity(), result.getMsg(), Toast.LENGTH_SHORT);
            } else if (result.getIsOk().equals("2")) {
                if(owner.page == 1){
                    owner.listView.hideFooterView();
                }else
                    owner.listView.hideFooter();
            }
        } else {
            // A null result from getPushList is reported as a network-error toast.
            ToastUtil.showToast(owner.getActivity(), owner.getString(R.string.network_error), Toast.LENGTH_SHORT);
        }
    }
}
