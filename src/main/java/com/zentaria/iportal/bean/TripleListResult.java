package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Chapters of a book (GetBookAgendaResult): part1 = BookID.
 */
public class TripleListResult {

    private String part1;
    private String isOk;
    private String msg;
    private List<TriplePartInfo> items;

    public void setPart1(String part1) {
        this.part1 = part1;
    }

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

    public List<TriplePartInfo> getItems() {
        return items;
    }

    public void setItems(List<TriplePartInfo> items) {
        this.items = items;
    }

    /**
     * Same field as getIsOk(); BookAgendaLoadTask and LoadBookInfoTask read it under
     * this name.
     */
    public String getStatus() {
        return isOk;
    }

    /**
     * Same field as getMsg().
     */
    public String getMessage() {
        return msg;
    }
}
