/*
 * Holds one banner's seven attributes as Strings behind plain getters and setters. Nothing is
 * validated or converted, so each field is null until its setter runs and then keeps whatever text
 * it is given.
 */
package com.zentaria.iportal.bean;

/**
 * One banner of GetBannerInfoCOMResult.
 */
public class BannerDetail {

    private String type;
    private String picUrl;
    private String linkUrl;
    private String functionName;
    /**
     * This is a String, not a boolean, so any flag test on it is a text comparison done by the
     * caller.
     */
    private String isJumpin;
    private String funReturnName;
    /**
     * Only stored and returned. No equals or hashCode uses it, so two banners with the same key
     * are still different objects to collections.
     */
    private String key;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getIsJumpin() {
        return isJumpin;
    }

    public void setIsJumpin(String isJumpin) {
        this.isJumpin = isJumpin;
    }

    public String getFunReturnName() {
        return funReturnName;
    }

    public void setFunReturnName(String funReturnName) {
        this.funReturnName = funReturnName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
