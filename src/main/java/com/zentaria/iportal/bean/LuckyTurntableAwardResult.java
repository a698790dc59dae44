/*
 * Wraps a draw reply: status and message strings, a server address string, and the won award as a
 * nested object.
 */
package com.zentaria.iportal.bean;

/**
 * Result of a draw (InsertDrawResultResult).
 */
public class LuckyTurntableAwardResult {

    private String isOk;
    private String msg;
    private String serviceIp;
    /**
     * This is null until setAwardResultInfo runs, so callers should check it before reading it.
     * The object passed in is kept by reference, not copied.
     */
    private LuckyTurntableAwardResultInfo awardResultInfo;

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

    public void setServiceIp(String serviceIp) {
        this.serviceIp = serviceIp;
    }

    public LuckyTurntableAwardResultInfo getAwardResultInfo() {
        return awardResultInfo;
    }

    public void setAwardResultInfo(LuckyTurntableAwardResultInfo awardResultInfo) {
        this.awardResultInfo = awardResultInfo;
    }
}
