/*
 * Groups a type name with its list of FormSignTypeFormDetail entries and is Serializable. The list
 * is stored by reference and is null until set.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A form type waiting for signing, with its forms.
 */
public class FormSignTypeDetail implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String typeName;
    private List<FormSignTypeFormDetail> list;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<FormSignTypeFormDetail> getList() {
        return list;
    }

    public void setList(List<FormSignTypeFormDetail> list) {
        this.list = list;
    }
}
