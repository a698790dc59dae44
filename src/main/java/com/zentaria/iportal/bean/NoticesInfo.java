/*
 * Record holding an int Id and text content; extending DataSupport lets LitePal save and query
 * instances as table rows.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 通知信息
 */
public class NoticesInfo extends DataSupport {
    private int Id;
    private String content;

    public String getContent() {
        return content;
    }

    public int getId() {
        return Id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        Id = id;
    }
}
