/*
 * Row kept by LitePal with a string id RTID and name RTName; TGJJTransfer declares an rtid field,
 * but nothing here links the two.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 户籍类型
 */

public class TResidenceType extends DataSupport{
    private String RTID;

    private String RTName;

    public String getRTID() {
        return RTID;
    }

    public String getRTName() {
        return RTName;
    }

    public void setRTID(String RTID) {
        this.RTID = RTID;
    }

    public void setRTName(String RTName) {
        this.RTName = RTName;
    }
}
