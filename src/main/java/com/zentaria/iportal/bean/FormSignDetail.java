/*
 * Extends CommonResult with a batch identifier and a list of FormContentList blocks.
 */
package com.zentaria.iportal.bean;

import java.util.List;

public class FormSignDetail extends CommonResult {

    private String batchID;
    private List<FormContentList> formContentList;

    public String getBatchID() {
        return batchID;
    }

    public void setBatchID(String batchID) {
        this.batchID = batchID;
    }

    public void setFormContentList(List<FormContentList> formContentList) {
        this.formContentList = formContentList;
    }

    public List<FormContentList> getFormContentList() {
        return formContentList;
    }

    /**
     * Prints only batchID and formContentList; anything held in the CommonResult part is left out,
     * and null fields print as null.
     */
    @Override
    public String toString() {
        return "FormSignDetail [batchID=" + batchID + ", formContentList=" + formContentList + "]";
    }
}
