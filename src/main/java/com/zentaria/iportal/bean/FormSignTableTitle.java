/*
 * Describes a table's title row: an id, a background colour, two identifiers and the column
 * titles, each stored as given.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * The title row of a sign table.
 */
public class FormSignTableTitle {

    private String rowId;
    private String bgColor;
    private String batchId;
    private String keyId;
    /**
     * The titles list is kept by reference and starts null. Its size is not checked against any
     * data row here.
     */
    private List<String> titles;

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
