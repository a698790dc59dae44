/*
 * Groups one form block: an int column count, one FormSignTableTitle, and lists of FormSignMain
 * and FormSignTableValue entries. Each field is set on its own through its setter, and nothing
 * checks them against each other.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * 表单内容
 */
public class FormContentList {

    /**
     * Defaults to 0 when setColumn is never called, and no range is enforced.
     */
    private int column;
    private FormSignTableTitle formSignTableTitle;
    private List<FormSignMain> formSignMains;
    private List<FormSignTableValue> formSignTableValues;

    public List<FormSignMain> getFormSignMains() {
        return formSignMains;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setFormSignTableTitle(FormSignTableTitle formSignTableTitle) {
        this.formSignTableTitle = formSignTableTitle;
    }

    public void setFormSignMains(List<FormSignMain> formSignMains) {
        this.formSignMains = formSignMains;
    }

    public int getColumn() {
        return column;
    }

    public void setFormSignTableValues(List<FormSignTableValue> formSignTableValues) {
        this.formSignTableValues = formSignTableValues;
    }

    public FormSignTableTitle getFormSignTableTitle() {
        return formSignTableTitle;
    }

    public List<FormSignTableValue> getFormSignTableValues() {
        return formSignTableValues;
    }

    /**
     * Joins the nested lists through their own toString, so each element's toString output appears
     * inside; unset fields print as null.
     */
    @Override
    public String toString() {
        return "FormContentList [formSignMains=" + formSignMains + ", column=" + column
                + ", formSignTableTitle=" + formSignTableTitle
                + ", formSignTableValues=" + formSignTableValues + "]";
    }
}
