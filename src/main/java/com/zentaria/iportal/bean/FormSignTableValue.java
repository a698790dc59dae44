/*
 * Describes one data row of a sign table: identifiers, a colour, the cell values, detail pairs and
 * two flags, all mutable through setters.
 */
package com.zentaria.iportal.bean;

import java.util.List;
import java.util.Map;

/**
 * A data row of a sign table.
 */
public class FormSignTableValue {

    private String batchId;
    private String keyId;
    private String rowId;
    private String bgColor;
    /**
     * Each element is a separate map of strings, kept by reference. Nothing here fixes the keys or
     * checks that the maps line up with a title row.
     */
    private List<Map<String, String>> values;
    /**
     * Detail pairs held by reference and null until set. The accessor names repeat the field's
     * spelling, so a rename touches both the field and its accessors.
     */
    private List<KeyValue> formDeatilInfos;
    /**
     * selected and show are independent booleans. Both read false until a setter changes them, and
     * changing one never affects the other.
     */
    private boolean selected;
    private boolean show;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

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

    public List<Map<String, String>> getValues() {
        return values;
    }

    public void setValues(List<Map<String, String>> values) {
        this.values = values;
    }

    public List<KeyValue> getFormDeatilInfos() {
        return formDeatilInfos;
    }

    public void setFormDeatilInfos(List<KeyValue> formDeatilInfos) {
        this.formDeatilInfos = formDeatilInfos;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
