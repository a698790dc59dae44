/*
 * Holds the turntable screen's reply: status and message, the draw's id and rules, picture and
 * colour values, the user's identity, the draw count and the list of awards. A parser fills it
 * through setters, and the getters hand the same strings back. Everything is stored as text, so
 * colours, counts and flags are left for callers to interpret.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * The lucky turntable (GetDrawAwardMainResult) and its awards.
 */
public class LuckyTurntableAward {

    /**
     * Status and message of the reply; both stay null until the reply values are set.
     */
    private String isOk;
    private String msg;
    /**
     * The colour is kept as text, with no format check or conversion here.
     */
    private String bgColor;
    private String drawId;
    private String drawRuleDesc;
    private String drawRulePic;
    private String drawTitle;
    private String drawTitlPic;
    private String empName;
    private String empNo;
    private String isDraw;
    private String pointerOutPic;
    private String pointerPic;
    private String serviceIp;
    private String turnTablePic;
    /**
     * The draw count stays a string. Callers that compare or decrement it must parse it first and
     * handle null or non-numeric text.
     */
    private String drawCount;
    /**
     * Holds the list given to setAwards as the same reference, not a copy; it is null until set.
     */
    private List<LuckyTurntableAwardInfo> awards;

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

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getDrawId() {
        return drawId;
    }

    public void setDrawId(String drawId) {
        this.drawId = drawId;
    }

    public String getDrawRuleDesc() {
        return drawRuleDesc;
    }

    public void setDrawRuleDesc(String drawRuleDesc) {
        this.drawRuleDesc = drawRuleDesc;
    }

    public void setDrawRulePic(String drawRulePic) {
        this.drawRulePic = drawRulePic;
    }

    public void setDrawTitle(String drawTitle) {
        this.drawTitle = drawTitle;
    }

    public String getDrawTitlPic() {
        return drawTitlPic;
    }

    public void setDrawTitlPic(String drawTitlPic) {
        this.drawTitlPic = drawTitlPic;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public void setIsDraw(String isDraw) {
        this.isDraw = isDraw;
    }

    public String getPointerOutPic() {
        return pointerOutPic;
    }

    public void setPointerOutPic(String pointerOutPic) {
        this.pointerOutPic = pointerOutPic;
    }

    public String getPointerPic() {
        return pointerPic;
    }

    public void setPointerPic(String pointerPic) {
        this.pointerPic = pointerPic;
    }

    public void setServiceIp(String serviceIp) {
        this.serviceIp = serviceIp;
    }

    public String getTurnTablePic() {
        return turnTablePic;
    }

    public void setTurnTablePic(String turnTablePic) {
        this.turnTablePic = turnTablePic;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public List<LuckyTurntableAwardInfo> getAwards() {
        return awards;
    }

    public void setAwards(List<LuckyTurntableAwardInfo> awards) {
        this.awards = awards;
    }
}
