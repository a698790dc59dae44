/*
 * Carries one reply's status, message and list of SixPartInfo items. The list reference is stored
 * and returned as given, without a copy, so a change made through either side shows in both.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * My rights (GetMyRightResult): status, message and the rights.
 */
public class BannerList {

    private String isOk;
    private String msg;
    private List<SixPartInfo> banners;

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SixPartInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<SixPartInfo> banners) {
        this.banners = banners;
    }
}
