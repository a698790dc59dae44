/*
 * Lookup row kept by LitePal with id TRTMID, name TRTMNAME and rank TRTMRANK, all strings, so each
 * gets a text column and a rank of "10" sorts before "9" in a text sort.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 与本人关系
 */
public class TRelationToMe extends DataSupport {

    private String TRTMID;
    private String TRTMNAME;
    private String TRTMRANK;

    public String getTRTMID() {
        return TRTMID;
    }

    public String getTRTMNAME() {
        return TRTMNAME;
    }

    public String getTRTMRANK() {
        return TRTMRANK;
    }

    public void setTRTMID(String TRTMID) {
        this.TRTMID = TRTMID;
    }

    public void setTRTMNAME(String TRTMNAME) {
        this.TRTMNAME = TRTMNAME;
    }

    public void setTRTMRANK(String TRTMRANK) {
        this.TRTMRANK = TRTMRANK;
    }
}
