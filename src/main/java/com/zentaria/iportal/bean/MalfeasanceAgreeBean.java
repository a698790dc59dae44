/*
 * Holds the start page reply: status and message, two flags for the service terms and the sign
 * reward, and five strings describing a popup. Setters store each value and getters return it
 * unchanged, with no defaults and no checks.
 */
package com.zentaria.iportal.bean;

/**
 * Start page info (GetMainPageInfoResult): the service terms and sign reward
 * flags, and a popup: agreeStatus = has popup, agreeMsg = its title, agreeNote =
 * its id, agreeDate = its content URL, agreeTime = its button title.
 */
public class MalfeasanceAgreeBean {

    private String isOk;
    private String msg;
    /**
     * Both flags are strings set from the reply; no value is assumed when they are missing, so an
     * unset flag reads as null.
     */
    private String signClause;
    private String signReward;
    /**
     * Whether a popup exists is known only from the text callers compare here. Because there is no
     * default, an unset status reads as null rather than as "no popup".
     */
    private String agreeStatus;
    private String agreeMsg;
    private String agreeNote;
    private String agreeDate;
    private String agreeTime;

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

    public String getSignClause() {
        return signClause;
    }

    public void setSignClause(String signClause) {
        this.signClause = signClause;
    }

    public void setSignReward(String signReward) {
        this.signReward = signReward;
    }

    public String getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(String agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    public String getAgreeMsg() {
        return agreeMsg;
    }

    public void setAgreeMsg(String agreeMsg) {
        this.agreeMsg = agreeMsg;
    }

    public void setAgreeNote(String agreeNote) {
        this.agreeNote = agreeNote;
    }

    public String getAgreeDate() {
        return agreeDate;
    }

    public void setAgreeDate(String agreeDate) {
        this.agreeDate = agreeDate;
    }

    public String getAgreeTime() {
        return agreeTime;
    }

    public void setAgreeTime(String agreeTime) {
        this.agreeTime = agreeTime;
    }
}
