/*
 * Holds one care item together with its reply's status and message. Each string is stored as given
 * without checks, and a value not sent stays null. Callers read the item through getPro1, getPro2
 * and getPro3.
 */
package com.zentaria.iportal.bean;

/**
 * A care item of GetCareInfoResult, Pro1 to Pro6 as sent.
 */
public class ResideMenuUserInfo {

    private String isOk;
    private String msg;
    /**
     * Pro values are kept as the raw text sent, numbered the same way as in the reply.
     */
    private String pro1;
    private String pro2;
    private String pro3;
    private String pro5;
    private String pro6;

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPro1() {
        return pro1;
    }

    public void setPro1(String pro1) {
        this.pro1 = pro1;
    }

    public String getPro2() {
        return pro2;
    }

    public void setPro2(String pro2) {
        this.pro2 = pro2;
    }

    public String getPro3() {
        return pro3;
    }

    public void setPro3(String pro3) {
        this.pro3 = pro3;
    }

    public void setPro5(String pro5) {
        this.pro5 = pro5;
    }

    public void setPro6(String pro6) {
        this.pro6 = pro6;
    }
}
