/*
 * Row kept by LitePal with id SBTID, name SBTNAME and LPID. TGJJTransfer declares a similar lpid
 * field; both are plain strings, and no link between them is checked here.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 社保转移
 */
public class TSBtransfer extends DataSupport {
    private String SBTID;
    private String SBTNAME;
    private String LPID;

    public String getLPID() {
        return LPID;
    }

    public String getSBTID() {
        return SBTID;
    }

    public String getSBTNAME() {
        return SBTNAME;
    }

    public void setLPID(String LPID) {
        this.LPID = LPID;
    }

    public void setSBTID(String SBTID) {
        this.SBTID = SBTID;
    }

    public void setSBTNAME(String SBTNAME) {
        this.SBTNAME = SBTNAME;
    }
}
