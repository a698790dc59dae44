/*
 * Holds a wait-sign reply: status, message and the per-type list, each stored as given. It is
 * Serializable so it can be passed on whole.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Forms waiting for signing, by type (GetWaitSignTotalResult).
 */
public class WaitSignListResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String isOk;
    private String msg;
    /**
     * Serializing the result needs the list and its FormSignTypeDetail items to be serializable
     * too. The list kept is the caller's own, not a copy.
     */
    private List<FormSignTypeDetail> list;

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

    public List<FormSignTypeDetail> getList() {
        return list;
    }

    public void setList(List<FormSignTypeDetail> list) {
        this.list = list;
    }
}
