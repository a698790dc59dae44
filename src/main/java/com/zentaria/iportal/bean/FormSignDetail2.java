/*
 * A two-string pair, key and value, each stored as given and null until set. Nothing ties the two
 * together.
 */
package com.zentaria.iportal.bean;

/**
 * A title and value line of a tracked form.
 */
public class FormSignDetail2 {

    private String detailKey;
    private String detailValue;

    public String getDetailKey() {
        return detailKey;
    }

    public void setDetailKey(String detailKey) {
        this.detailKey = detailKey;
    }

    public String getDetailValue() {
        return detailValue;
    }

    public void setDetailValue(String detailValue) {
        this.detailValue = detailValue;
    }
}
