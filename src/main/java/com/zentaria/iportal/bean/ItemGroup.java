/*
 * Wraps one message list reply: two strings for status and message, and the list of messages, each
 * null until set.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * My messages (GetMyMessageInfoCOMResult): title = IsOK, code = Msg.
 */
public class ItemGroup {

    private String title;
    private String code;
    /**
     * Keeps the same list reference passed to setItems, not a copy.
     */
    private List<ItemDetail> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ItemDetail> getItems() {
        return items;
    }

    public void setItems(List<ItemDetail> items) {
        this.items = items;
    }
}
