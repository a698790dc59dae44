package com.zentaria.iportal.bean;

import java.util.List;

/**
 * My prizes (GetUserAwardResult).
 */
public class HappyTimePrizeListResult {

    private String isOk;
    private String msg;
    private List<HappyTimePrizeResult> prizes;

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<HappyTimePrizeResult> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<HappyTimePrizeResult> prizes) {
        this.prizes = prizes;
    }

    /**
     * Same field as the one setIsOk writes, under the name HappyTimePrizeTask reads.
     */
    public String getStatus() {
        return isOk;
    }
}
