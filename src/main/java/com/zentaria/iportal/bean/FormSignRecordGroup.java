/*
 * Pairs two status strings with a list of FormSignRecord entries. The list is held and returned by
 * reference and starts null, so check it before iterating.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Arena stages (GetRingMainResult): groupId = IsOK, groupName = Msg.
 */
public class FormSignRecordGroup {

    private String groupId;
    private String groupName;
    /**
     * Null and an empty list are different states, and nothing here turns one into the other.
     */
    private List<FormSignRecord> records;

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

    public List<FormSignRecord> getRecords() {
        return records;
    }

    public void setRecords(List<FormSignRecord> records) {
        this.records = records;
    }
}
