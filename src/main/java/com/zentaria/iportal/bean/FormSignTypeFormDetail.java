/*
 * Three serializable strings for one form: an id, a name and a waiting count kept as text.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;

/**
 * A form waiting for signing and how many wait.
 */
public class FormSignTypeFormDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String formId;
    private String formName;
    /**
     * waitNum is a String, so "0" and "" differ, and the count needs Integer.parseInt before any
     * arithmetic or comparison.
     */
    private String waitNum;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(String waitNum) {
        this.waitNum = waitNum;
    }
}
