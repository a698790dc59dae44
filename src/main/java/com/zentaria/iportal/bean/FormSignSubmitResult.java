/*
 * Four reply strings set and read directly. submitUrl carries a flag as text, so a caller testing
 * it compares strings, and null means it was never set.
 */
package com.zentaria.iportal.bean;

/**
 * Reply to a praise (SetPraiseResult): batchId = SERVER_IP, submitUrl = res_flag.
 */
public class FormSignSubmitResult {

    /**
     * Each field starts null, and no setter checks its argument.
     */
    private String isOk;
    private String msg;
    private String batchId;
    private String submitUrl;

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

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }
}
