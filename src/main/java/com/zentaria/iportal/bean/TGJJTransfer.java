/*
 * Row kept by LitePal with its own gjjid and gjjname plus two further string ids, lpid and rtid.
 * The code only stores these values; nothing here checks that lpid or rtid match any other record.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 公积金转移
 */
public class TGJJTransfer extends DataSupport {
    private String gjjid;
    private String gjjname;
    private String lpid;
    private String rtid;

    public String getGjjid() {
        return gjjid;
    }

    public String getGjjname() {
        return gjjname;
    }

    public String getLpid() {
        return lpid;
    }

    public String getRtid() {
        return rtid;
    }

    public void setGjjid(String gjjid) {
        this.gjjid = gjjid;
    }

    public void setGjjname(String gjjname) {
        this.gjjname = gjjname;
    }

    public void setLpid(String lpid) {
        this.lpid = lpid;
    }

    public void setRtid(String rtid) {
        this.rtid = rtid;
    }
}
