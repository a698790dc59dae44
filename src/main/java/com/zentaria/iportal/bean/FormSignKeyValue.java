package com.zentaria.iportal.bean;

/**
 * A line of a form's sign log: key = ROUTE_DESC, value = OPT_TIME, label =
 * ROUTE_FLAG.
 */
public class FormSignKeyValue {

    private String value;
    private String key;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
