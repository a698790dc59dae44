/*
 * Holds one award slot on the turntable: background colour, name, number, picture and id. All are
 * strings, set and read through plain accessors.
 */
package com.zentaria.iportal.bean;

/**
 * An award on the lucky turntable.
 */
public class LuckyTurntableAwardInfo {

    private String awardBgColor;
    private String awardName;
    /**
     * The award number is kept as text and is never parsed here.
     */
    private String awardNum;
    private String awardPic;
    /**
     * The id stays null until setId runs.
     */
    private String id;

    public String getAwardBgColor() {
        return awardBgColor;
    }

    public void setAwardBgColor(String awardBgColor) {
        this.awardBgColor = awardBgColor;
    }

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardNum(String awardNum) {
        this.awardNum = awardNum;
    }

    public String getAwardPic() {
        return awardPic;
    }

    public void setAwardPic(String awardPic) {
        this.awardPic = awardPic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
