/*
 * Middle tier between SectionInfo and TripleString: a titled row whose items list is stored and
 * returned as the same reference, never copied.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * 分组中的一行
 */
public class SectionRows {

    private String title;
    private List<TripleString> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<TripleString> items) {
        this.items = items;
    }

    public List<TripleString> getItems() {
        return items;
    }
}
