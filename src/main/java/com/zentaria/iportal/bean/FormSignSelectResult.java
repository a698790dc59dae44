/*
 * Holds a test-result reply as status strings, several text fields and a list of FormSignOption
 * bands, all stored as given without checks.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Test result (GetTestResultResult): submitUrl = res_report, batchId =
 * res_detail, pageTitle = user_no, pageNote = SERVER_IP.
 */
public class FormSignSelectResult {

    private String isOk;
    private String msg;
    private String submitUrl;
    private String pageNote;
    private String batchId;
    private String pageTitle;
    /**
     * Null until setItems runs. getItems returns the stored list itself, in whatever order it was
     * set, since nothing here sorts it.
     */
    private List<FormSignOption> items;

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }

    public void setPageNote(String pageNote) {
        this.pageNote = pageNote;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public List<FormSignOption> getItems() {
        return items;
    }

    public void setItems(List<FormSignOption> items) {
        this.items = items;
    }

    /**
     * Same field as getIsOk(), under the name the result tasks read.
     */
    public String getStatus() {
        // Returns the field written by setIsOk, so a reader gets null if that setter was never
        // called.
        return isOk;
    }

    /**
     * Same field as getMsg().
     */
    public String getMessage() {
        return msg;
    }
}
