/*
 * Five independent strings for one answer, each null until set. None is parsed, so a score held in
 * itemColor is text: "3" and "4" give 7 only after Integer.parseInt, and "34" if concatenated.
 */
package com.zentaria.iportal.bean;

/**
 * An answer of a test question: itemId = desc, itemName = order, itemValue =
 * pic_url, itemColor = score, itemLabel = id.
 */
public class FormSignSectionItem {

    /**
     * Accessors do no trimming or checks, so the value read is exactly the one last written.
     */
    private String itemId;
    private String itemName;
    private String itemValue;
    private String itemColor;
    private String itemLabel;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemColor() {
        return itemColor;
    }

    public void setItemColor(String itemColor) {
        this.itemColor = itemColor;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }
}
