package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Home banners (GetBannerInfoCOMResult): status, message and the banners.
 */
public class BannerListResult {

    private String isOk;
    private String msg;
    private List<BannerDetail> bannerDetails;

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

    public List<BannerDetail> getBannerDetails() {
        return bannerDetails;
    }

    public void setBannerDetails(List<BannerDetail> bannerDetails) {
        this.bannerDetails = bannerDetails;
    }

    /**
     * Same field as getIsOk(); BannerLoadTask reads the status under this name.
     */
    public String getOpcode() {
        return isOk;
    }

    /**
     * Same field as getMsg(); BannerLoadTask reads the message under this name.
     */
    public String getMessage() {
        return msg;
    }
}
