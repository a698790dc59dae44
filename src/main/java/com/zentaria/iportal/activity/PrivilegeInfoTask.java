/*
 * Fetches the current user's privilege entries for FrgPrivilegeInfo and shows them. doInBackground
 * fills ServiceUrls.gmrUrl with the AES-encrypted, URL-encoded employee number and calls
 * ApiService.getMyRight. onPostExecute branches on the isOk code: 0 toasts the server message, 1
 * loads the banners into owner.privileges, and 2 shows the message in owner.emptyText. Unlike the
 * paged tasks, a repeat success replaces the list's contents instead of appending to them.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.BannerList;
import com.zentaria.iportal.bean.SixPartInfo;

import java.net.URLEncoder;
import java.util.ArrayList;

public class PrivilegeInfoTask extends AsyncTask<String, Integer, BannerList> {

    final FrgPrivilegeInfo  owner;

    protected PrivilegeInfoTask(FrgPrivilegeInfo privilegeInfo){
        owner = privilegeInfo;
    }

    @Override
    protected BannerList doInBackground(String... strings) {
        // On any exception null is returned, so the network-error toast appears; it also
        // appears when getMyRight returns null.
        BannerList result = null;

        try {
            String url = String.format(ServiceUrls.gmrUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getUserInfo().getEmpNo())));
            ApiService apiService = new ApiService();
            result = apiService.getMyRight(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(BannerList bannerList) {
        if (bannerList != null) {
            String isOk = bannerList.getIsOk();
            // A null or empty code does nothing, and any code other than 0, 1 or 2 is ignored too.
            if (!TextUtils.isEmpty(isOk)) {
                if ("0".equals(isOk)) {
                    DeviceUtil.showToast(owner.getActivity(), bannerList.getMsg());
                } else if ("1".equals(isOk)) {
                    // On the first success, a null list is created and this response's
                    // banners are added to it.
                    if (owner.adapter == null) {
                        if (owner.privileges != null) {
                            owner.privileges.addAll(bannerList.getBanners());
                        } else {
                            owner.privileges = new ArrayList<SixPartInfo>();
                            owner.privileges.addAll(bannerList.getBanners());
                        }
                        owner.adapter = new PrivilegeInfoAdapter(owner,owner.getActivity(), owner.privileges);
                        owner.listView.setAdapter(owner.adapter);
                    } else {
                        // Clearing and refilling the same list keeps the adapter's reference
                        // valid. If the fragment's list is null at this point, the new banners are
                        // dropped and only notifyDataSetChanged runs.
                        if (owner.privileges != null) {
                            owner.privileges.clear();
                            owner.privileges.addAll(bannerList.getBanners());
                        }
                        owner.adapter.notifyDataSetChanged();
                    }
                } else if ("2".endsWith(isOk)) {
                    // For this code the server message appears in emptyText instead of in a toast.
                    owner.emptyText.setVisibility(View.VISIBLE);
                    owner.emptyText.setText(bannerList.getMsg());
                }
            }
        } else {
            ToastUtil.showToast(owner.getActivity(), owner.getString(R.string.network_error), Toast.LENGTH_SHORT);
        }
    }
}
