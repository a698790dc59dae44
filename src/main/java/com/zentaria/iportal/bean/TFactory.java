/*
 * Row kept by LitePal with a string id tid and a name tfname; field names become column names, so
 * renaming either changes the stored schema.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 厂区
 */
public class TFactory extends DataSupport {
    private String tid;
    private String tfname;

    public String getTfname() {
        return tfname;
    }

    public String getTid() {
        return tid;
    }

    public void setTfname(String tfname) {
        this.tfname = tfname;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
