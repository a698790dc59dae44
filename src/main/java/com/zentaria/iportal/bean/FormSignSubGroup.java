package com.zentaria.iportal.bean;

import java.util.List;

/**
 * A closed form within its month: groupId = FORM_NAME, groupName and groupCode
 * the issue time title and value, details the other lines.
 */
public class FormSignSubGroup {

    private String groupId;
    private String groupName;
    private String groupCode;
    private List<FormSignDetail2> details;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public List<FormSignDetail2> getDetails() {
        return details;
    }

    public void setDetails(List<FormSignDetail2> details) {
        this.details = details;
    }
}
