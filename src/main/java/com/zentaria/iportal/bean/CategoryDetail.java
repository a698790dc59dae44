/*
 * Holds ten String fields with generic names, each behind a plain getter and setter that store and
 * return the value unchanged. Because the names are generic, code reading a field must follow the
 * mapping used when the object was filled, not the field name.
 */
package com.zentaria.iportal.bean;

/**
 * A notice: id = NoticeID, name = PublishTime, code = Subject, type = Summary,
 * status = TipURL, title = ID, subtitle = IsNew, url = IsUp, icon = LookTimes,
 * remark = UpTimes.
 */
public class CategoryDetail {

    /**
     * Every value here, including counts and flags, is text. Callers must parse numbers themselves
     * and allow for null, since nothing sets a default.
     */
    private String id;
    private String name;
    private String code;
    private String type;
    private String status;
    private String title;
    private String subtitle;
    private String url;
    private String icon;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
