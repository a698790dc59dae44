/*
 * Adds nextAction beside the status and message. All three are plain Strings that stay null until
 * set, so comparisons on them should be null-safe.
 */
package com.zentaria.iportal.bean;

/**
 * Status (IsOK) and message (Msg) of a server reply.
 */
public class CommonResult {

    private String isOk;
    private String msg;
    private String nextAction;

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

    public String getNextAction() {
        return nextAction;
    }

    public void setNextAction(String nextAction) {
        this.nextAction = nextAction;
    }
}
