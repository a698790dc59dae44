package com.zentaria.iportal.bean;

/**
 * A line of a leave form's sign log: subId = ROUTE_DESC, subName = OPT_TIME,
 * subUrl = ROUTE_FLAG.
 */
public class SubModule {

    private String subId;
    private String subName;
    private String subUrl;

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }
}
