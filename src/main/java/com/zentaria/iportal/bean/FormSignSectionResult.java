package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Test questions (GetTestsResult): batchId = test_id, submitUrl = topic_qty,
 * pageTitle = limit_seconds.
 */
public class FormSignSectionResult {

    private String isOk;
    private String msg;
    private String batchId;
    private String submitUrl;
    private String pageTitle;
    private List<FormSignSection> sections;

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

    public String getSubmitUrl() {
        return submitUrl;
    }

    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public List<FormSignSection> getSections() {
        return sections;
    }

    public void setSections(List<FormSignSection> sections) {
        this.sections = sections;
    }

    /**
     * Same list as getSections(), under the name the arena reads.
     */
    public List<FormSignSection> getQuestions() {
        return sections;
    }

    /**
     * Same field as getIsOk(); the IQ, EQ and psychology tasks read it under this name.
     */
    public String getStatus() {
        return isOk;
    }

    /**
     * Same field as getMsg().
     */
    public String getMessage() {
        return msg;
    }
}
