/*
 * Row kept by LitePal with a string id LID and a name LName; LitePal maps each field to a column
 * of the same name.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 业务法人
 */
public class TLegalperson extends DataSupport {

    private String LID;
    private String LName;

    public String getLID() {
        return LID;
    }

    public String getLName() {
        return LName;
    }

    public void setLID(String LID) {
        this.LID = LID;
    }

    public void setLName(String LName) {
        this.LName = LName;
    }
}
