/*
 * Holds a push-list reply: the status and message strings and the list of messages, each null
 * until set.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Pushed messages (GetPushListCOMResult).
 */
public class PushListResult {

    private String isOk;
    private String msg;
    /**
     * Kept by reference; setPushes does not copy the list.
     */
    private List<PushData> pushes;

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

    public List<PushData> getPushes() {
        return pushes;
    }

    public void setPushes(List<PushData> pushes) {
        this.pushes = pushes;
    }
}
