/*
 * Lookup row kept by LitePal with id LRID, name LRName and rank LRRank, all strings.
 * TLeaveTypeDetail declares an LRID field of the same name and type.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 请假原因
 */
public class TLeaveReason extends DataSupport {
    private String LRID;
    private String LRName;
    private String LRRank;

    public String getLRID() {
        return LRID;
    }

    public String getLRName() {
        return LRName;
    }

    public String getLRRank() {
        return LRRank;
    }

    public void setLRID(String LRID) {
        this.LRID = LRID;
    }

    public void setLRName(String LRName) {
        this.LRName = LRName;
    }

    public void setLRRank(String LRRank) {
        this.LRRank = LRRank;
    }
}
