/*
 * Holds three String fields with generic names behind plain accessors. Every value, including any
 * number in value, is stored as unparsed text and stays null until set.
 */
package com.zentaria.iportal.bean;

/**
 * A level of GetInitInfoResult: label = NAME, code = RANK, value = SUM_MONEY.
 */
public class DetailItem {

    private String label;
    private String code;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
