/*
 * Wraps one money record reply: two strings for status and message, and the list of records, each
 * null until set.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Money records (GetMoneyRecordResult): groupName = IsOK, groupCode = Msg.
 */
public class NameValueGroup {

    private String groupName;
    private String groupCode;
    /**
     * Holds the same list reference passed to setValues, not a copy.
     */
    private List<NameValue> values;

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

    public List<NameValue> getValues() {
        return values;
    }

    public void setValues(List<NameValue> values) {
        this.values = values;
    }
}
