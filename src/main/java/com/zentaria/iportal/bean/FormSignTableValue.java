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
    private String color;
    private List<Map<String, String>> values;
    private List<KeyValue> formDeatilInfos;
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

    public void setColor(String color) {
        this.color = color;
    }

    public List<Map<String, String>> getValues() {
        return values;
    }

    public void setValues(List<Map<String, String>> values) {
        this.values = values;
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

    /**
     * FormDetailListAdapter and AtyFormDetail read the row under these names: the
     * row colour as bgColor, the row id as id and label, the cells as keyValues and
     * the detail lines as subItems.
     */
    public String getBgColor() {
        return color;
    }

    public String getId() {
        return rowId;
    }

    public String getLabel() {
        return rowId;
    }

    public List<Map<String, String>> getKeyValues() {
        return values;
    }

    public List<KeyValue> getSubItems() {
        return formDeatilInfos;
    }
}
