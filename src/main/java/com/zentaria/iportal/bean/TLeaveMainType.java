/*
 * Row kept by LitePal for one main leave category: an id LMTID, a name, a description, a rank id
 * LMTRANKID and an FID, all strings. TLeaveSubType also declares fields with the same names, LMTID
 * and FID. Renaming any field here changes its LitePal column name.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 返回请假主类型
 */
public class TLeaveMainType extends DataSupport {
    private String LMTID;

    private String LMTName;

    private String LMTDESC;

    private String LMTRANKID;

    private String FID;

    public String getFID() {
        return FID;
    }

    public String getLMTDESC() {
        return LMTDESC;
    }

    public String getLMTID() {
        return LMTID;
    }

    public String getLMTName() {
        return LMTName;
    }

    public String getLMTRANKID() {
        return LMTRANKID;
    }

    public void setFID(String FID) {
        this.FID = FID;
    }

    public void setLMTDESC(String LMTDESC) {
        this.LMTDESC = LMTDESC;
    }

    public void setLMTID(String LMTID) {
        this.LMTID = LMTID;
    }

    public void setLMTName(String LMTName) {
        this.LMTName = LMTName;
    }

    public void setLMTRANKID(String LMTRANKID) {
        this.LMTRANKID = LMTRANKID;
    }
}
