package com.zentaria.iportal.bean;

/**
 * The award won in a draw (obj_award of InsertDrawResultResult).
 */
public class LuckyTurntableAwardResultInfo {

    private String awardBgColor;
    private String awardName;
    private String awardNum;
    private String awardPic;
    private String id;
    private String remark;
    private String isAward;

    public void setAwardBgColor(String awardBgColor) {
        this.awardBgColor = awardBgColor;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardNum(String awardNum) {
        this.awardNum = awardNum;
    }

    public void setAwardPic(String awardPic) {
        this.awardPic = awardPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsAward(String isAward) {
        this.isAward = isAward;
    }

    /**
     * The result task and dialog read the award under these names: ID as awardId,
     * RESTTIMES (kept in remark) as restTimes, AWARD_PIC as imageUrl, IS_AWARD as
     * isWin and AWARD_NAME as prizeName.
     */
    public String getAwardId() {
        return id;
    }

    public String getRestTimes() {
        return remark;
    }

    public String getImageUrl() {
        return awardPic;
    }

    public String getIsWin() {
        return isAward;
    }

    public String getPrizeName() {
        return awardName;
    }
}
