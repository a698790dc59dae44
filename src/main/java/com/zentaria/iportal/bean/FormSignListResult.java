/*
 * Gathers a sign-table reply: a status pair, a batch id, counts, a title row and the data rows,
 * all stored as given.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Forms waiting for signing in one list (GetWaitSignDetailResult).
 */
public class FormSignListResult {

    private String isOk;
    private String msg;
    private String batchId;
    /**
     * column, totalRecords and totalPages are ints, so unlike the string fields they read as 0,
     * not null, before being set.
     */
    private int column;
    private String submitUrl;
    /**
     * totalRecords and totalPages are set independently, and nothing here derives one from the
     * other. A caller that computes pages must round up itself: 45 records at 20 a page give (45 +
     * 19) / 20 = 3 with int division.
     */
    private int totalRecords;
    private int totalPages;
    private FormSignTableTitle formSignTableTitle;
    /**
     * Kept by reference. The title row and these data rows are separate fields, so nothing here
     * checks that a row's width matches the title's.
     */
    private List<FormSignTableValue> formSignTableValues;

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

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public FormSignTableTitle getFormSignTableTitle() {
        return formSignTableTitle;
    }

    public void setFormSignTableTitle(FormSignTableTitle formSignTableTitle) {
        this.formSignTableTitle = formSignTableTitle;
    }

    public List<FormSignTableValue> getFormSignTableValues() {
        return formSignTableValues;
    }

    public void setFormSignTableValues(List<FormSignTableValue> formSignTableValues) {
        this.formSignTableValues = formSignTableValues;
    }
}
