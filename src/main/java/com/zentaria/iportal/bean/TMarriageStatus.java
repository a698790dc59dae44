/*
 * Lookup row kept by LitePal with id TMSId, name TMSName and rank TMSRank. The rank is a string,
 * so ordering by it is textual unless converted: "10" comes before "9".
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 婚否
 */
public class TMarriageStatus extends DataSupport {
    private String TMSId;
    private String TMSName;
    private String TMSRank;

    public String getTMSId() {
        return TMSId;
    }

    public String getTMSName() {
        return TMSName;
    }

    public String getTMSRank() {
        return TMSRank;
    }

    public void setTMSId(String TMSId) {
        this.TMSId = TMSId;
    }

    public void setTMSName(String TMSName) {
        this.TMSName = TMSName;
    }

    public void setTMSRank(String TMSRank) {
        this.TMSRank = TMSRank;
    }
}
