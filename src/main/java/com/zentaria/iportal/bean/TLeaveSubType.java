/*
 * Row kept by LitePal with its own LSTID and LSTNAME, plus LMTID and FID, the same field names
 * that TLeaveMainType uses. Nothing here checks that those values match an existing TLeaveMainType
 * row; they are plain strings.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 请假子类型
 */
public class TLeaveSubType extends DataSupport {
    private String LSTID;

    private String LSTNAME;

    private String FID;

    private String LMTID;

    public String getFID() {
        return FID;
    }

    public String getLMTID() {
        return LMTID;
    }

    public String getLSTID() {
        return LSTID;
    }

    public String getLSTNAME() {
        return LSTNAME;
    }

    public void setFID(String FID) {
        this.FID = FID;
    }

    public void setLMTID(String LMTID) {
        this.LMTID = LMTID;
    }

    public void setLSTID(String LSTID) {
        this.LSTID = LSTID;
    }

    public void setLSTNAME(String LSTNAME) {
        this.LSTNAME = LSTNAME;
    }
}
