/*
 * Plain holder of six independent strings, each null until its setter runs. No method validates or
 * trims a value or links one field to another, so a caller reading a field sees exactly what was
 * last set there.
 */
package com.zentaria.iportal.bean;

/**
 * An activity to enroll in: code = ACTIVITY_PIC, title = ID, remark =
 * LOOK_TIMES, summary = PLACE, icon = START_TIME, link = TITLE.
 */
public class FormSignCommonInfo {

    /**
     * Every field here is a String, so a value a caller treats as a time or a count must be parsed
     * on reading. Nothing in this class does that conversion.
     */
    private String code;
    private String title;
    private String remark;
    private String summary;
    private String icon;
    private String link;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
