/*
 * Lookup row kept by LitePal with an id, a name and a rank, all held as strings.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 上一份工作离职原因
 */
public class TLastWorkLeaveReason extends DataSupport {
    private String TLWLRId;
    private String TLWLRName;
    /**
     * Spelled TLWLRank, not TLWLRRank like its sibling fields; the getter and setter use the same
     * spelling, and LitePal takes the column name from it.
     */
    private String TLWLRank;

    public String getTLWLRank() {
        return TLWLRank;
    }

    public String getTLWLRId() {
        return TLWLRId;
    }

    public String getTLWLRName() {
        return TLWLRName;
    }

    public void setTLWLRId(String TLWLRId) {
        this.TLWLRId = TLWLRId;
    }

    public void setTLWLRName(String TLWLRName) {
        this.TLWLRName = TLWLRName;
    }

    public void setTLWLRank(String TLWLRank) {
        this.TLWLRank = TLWLRank;
    }
}
