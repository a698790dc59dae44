/*
 * Carries two lists of entries and two status strings, each stored as given with no copying or
 * checks.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * App news (GetAPPNewsResult): news counts per module and the title news.
 */
public class FormSignDataResult implements Serializable {

    /**
     * Java serialization compares this value when reading an object back. Changing it makes
     * earlier serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. getCategories returns the stored reference itself, so changes to the list
     * are shared with whoever set it.
     */
    private List<StringPair2> categories;
    private List<TwoPartInfo> forms;
    private String isOk;
    private String msg;

    public List<StringPair2> getCategories() {
        return categories;
    }

    public void setCategories(List<StringPair2> categories) {
        this.categories = categories;
    }

    public List<TwoPartInfo> getForms() {
        return forms;
    }

    public void setForms(List<TwoPartInfo> forms) {
        this.forms = forms;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
