/*
 * Row kept by LitePal that pairs a type (TCTYPEID, TCTYPENAME) with one child entry (TCCHILDID,
 * TCCHILDNAME, TCCHILDOrder), all stored as strings. LitePal takes column names from these field
 * names, so renaming a field changes the stored schema.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 通用类型
 */
public class TCommonType extends DataSupport {
    private String TCTYPEID;

    private String TCTYPENAME;

    private String TCCHILDID;

    private String TCCHILDNAME;

    /**
     * Kept as a String, so sorting on it is textual: "10" sorts before "9", and numeric order
     * needs a conversion first.
     */
    private String TCCHILDOrder;


    public String getTCCHILDID() {
        return TCCHILDID;
    }

    public String getTCCHILDNAME() {
        return TCCHILDNAME;
    }

    public String getTCCHILDOrder() {
        return TCCHILDOrder;
    }

    public String getTCTYPEID() {
        return TCTYPEID;
    }

    public String getTCTYPENAME() {
        return TCTYPENAME;
    }


    public void setTCCHILDID(String TCCHILDID) {
        this.TCCHILDID = TCCHILDID;
    }

    public void setTCCHILDNAME(String TCCHILDNAME) {
        this.TCCHILDNAME = TCCHILDNAME;
    }

    public void setTCCHILDOrder(String TCCHILDOrder) {
        this.TCCHILDOrder = TCCHILDOrder;
    }

    public void setTCTYPEID(String TCTYPEID) {
        this.TCTYPEID = TCTYPEID;
    }

    public void setTCTYPENAME(String TCTYPENAME) {
        this.TCTYPENAME = TCTYPENAME;
    }
}
