/*
 * Holds one activity-items reply as plain state: each setter stores its argument unchecked and
 * each getter returns it unchanged, so a field not set stays null.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Items of an activity (GetActivityItemResult): groupName = IsOK, groupCode =
 * Msg, options the items.
 */
public class OptionGroup {

    /**
     * Kept by reference, not copied: changing the list after setOptions also changes what
     * getOptions returns.
     */
    private List<TextPair> options;
    private String groupName;
    private String groupCode;

    public List<TextPair> getOptions() {
        return options;
    }

    public void setOptions(List<TextPair> options) {
        this.options = options;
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
}
