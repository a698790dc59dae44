/*
 * Holds a latest-version reply: the update link, version name, description and status as text
 * strings, and the version code as an int that is 0 until set.
 */
package com.zentaria.iportal.bean;

/**
 * The latest app version (GetVersionInfoCOMResult).
 */
public class VersionInfo {

    private String androidUpdateUrl;
    private String androidVer;
    private String isOk;
    private String msg;
    private String androidVersionDesc;
    /**
     * A primitive int, unlike the other fields. If the reply never sets it, it reads 0, so any
     * comparison against a positive code, such as 0 < 12, reports it as lower.
     */
    private int androidVersionCode;

    public String getAndroidUpdateUrl() {
        return androidUpdateUrl;
    }

    public void setAndroidUpdateUrl(String androidUpdateUrl) {
        this.androidUpdateUrl = androidUpdateUrl;
    }

    public String getAndroidVer() {
        return androidVer;
    }

    public void setAndroidVer(String androidVer) {
        this.androidVer = androidVer;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAndroidVersionDesc() {
        return androidVersionDesc;
    }

    public void setAndroidVersionDesc(String androidVersionDesc) {
        this.androidVersionDesc = androidVersionDesc;
    }

    public int getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setAndroidVersionCode(int androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }
}
