/*
 * Wraps one test list reply: a status string, a message string and the list of tests, each null
 * until set.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Happy time test list (GetTestListPageResult).
 */
public class HappyTimeTitleListResult {

    private String isOk;
    private String msg;
    /**
     * Holds the reference passed to setItems, not a copy of the list.
     */
    private List<HappyTimeTitleListInfo> items;

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<HappyTimeTitleListInfo> getItems() {
        return items;
    }

    public void setItems(List<HappyTimeTitleListInfo> items) {
        this.items = items;
    }
}
