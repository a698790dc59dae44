package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * A notice text kept in the local table TNoticeInfo.
 */
public class TNoticeInfo extends DataSupport {

    /**
     * Fields are named after the columns of table TNoticeInfo, which PortalLocalDao
     * reads and writes with plain SQL.
     */
    private String TNIID;
    private String TNITYPE;
    private String TNICONTENT;

    public String getId() {
        return TNIID;
    }

    public void setId(String id) {
        TNIID = id;
    }

    public String getType() {
        return TNITYPE;
    }

    public String getContent() {
        return TNICONTENT;
    }

    public void setContent(String content) {
        TNICONTENT = content;
    }
}
