/*
 * Pairs two status strings with a list of FormSignTypeItem entries. Each is stored and returned
 * exactly as set, without copying the list.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Tracked forms (FrmOngoingFormTrackingResult, FrmCloseFormTrackingResult):
 * groupId = IsOK, groupName = Msg.
 */
public class FormSignTypeGroup {

    private String groupId;
    private String groupName;
    /**
     * Starts null, not empty, so code iterating it must guard against null first.
     */
    private List<FormSignTypeItem> items;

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

    public List<FormSignTypeItem> getItems() {
        return items;
    }

    public void setItems(List<FormSignTypeItem> items) {
        this.items = items;
    }
}
