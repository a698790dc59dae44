/*
 * Holds a result as two strings plus a list of TenPartInfo entries. Values are filled through
 * setters and read back through getters, with no checks and no copying.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Activity records (GetActivityRecordResult): categoryId = IsOK, categoryName =
 * Msg, items the records.
 */
public class FormSignCategory {

    /**
     * Starts null. The getter hands back the very list the setter stored, so edits made through
     * either reference are seen by both the caller and this object.
     */
    private List<TenPartInfo> items;
    private String categoryId;
    private String categoryName;

    public List<TenPartInfo> getItems() {
        return items;
    }

    public void setItems(List<TenPartInfo> items) {
        this.items = items;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
