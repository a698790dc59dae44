package com.zentaria.iportal.bean;

import java.util.List;

/**
 * A tracked form: typeId = FORM_NAME, typeCode = FORM_TYPE_ID, typeName = MONTH
 * (closed forms), details its base info, fields its sign log; closed forms are
 * grouped by month into subGroups.
 */
public class FormSignTypeItem {

    private String typeId;
    private String typeCode;
    private List<FormSignDetail2> details;
    private List<FormSignKeyValue> fields;
    private String typeName;
    private List<FormSignSubGroup> subGroups;
    /** "1" shows the item expanded, "0" collapsed, as the track adapters read it; an item starts collapsed. */
    private String waitCount = "0";

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public List<FormSignDetail2> getDetails() {
        return details;
    }

    public void setDetails(List<FormSignDetail2> details) {
        this.details = details;
    }

    public List<FormSignKeyValue> getFields() {
        return fields;
    }

    public void setFields(List<FormSignKeyValue> fields) {
        this.fields = fields;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<FormSignSubGroup> getSubGroups() {
        return subGroups;
    }

    public void setSubGroups(List<FormSignSubGroup> subGroups) {
        this.subGroups = subGroups;
    }

    public String getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(String waitCount) {
        this.waitCount = waitCount;
    }
}
