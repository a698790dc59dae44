/*
 * Lookup row kept by LitePal with an id, a display name and a rank, all strings.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 毕业
 */
public class TGraduation extends DataSupport {
    private String TDId;
    private String TDName;
    /**
     * As text, ranks compare character by character, so "2" sorts after "10".
     */
    private String TDRank;

    public String getTDId() {
        return TDId;
    }

    public String getTDName() {
        return TDName;
    }

    public String getTDRank() {
        return TDRank;
    }

    public void setTDId(String TDId) {
        this.TDId = TDId;
    }

    public void setTDName(String TDName) {
        this.TDName = TDName;
    }

    public void setTDRank(String TDRank) {
        this.TDRank = TDRank;
    }
}
