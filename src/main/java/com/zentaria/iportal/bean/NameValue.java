/*
 * Holds one money record as three plain strings, stored and returned unchanged. The amount in unit
 * is text, so any sum needs parsing first.
 */
package com.zentaria.iportal.bean;

/**
 * A money record: name = TypeName, value = Date, unit = Money.
 */
public class NameValue {

    private String name;
    private String value;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
