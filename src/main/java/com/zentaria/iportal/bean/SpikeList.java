/*
 * Holds one limited spike activity as seven strings, each set and returned unchanged; a field not
 * set reads null.
 */
package com.zentaria.iportal.bean;

/**
 * A limited spike activity.
 */
public class SpikeList {

    private String activityID;
    private String activityName;
    private String activityDetail;
    /**
     * The status is kept as the raw string sent and is not mapped to fixed states.
     */
    private String activityStatus;
    /**
     * Held as plain text; nothing here checks that it is a valid URL.
     */
    private String activityURL;
    /**
     * maxNum and restNum are both text. A caller comparing them must parse them first, because
     * string order puts "9" after "10" and would give a wrong result.
     */
    private String maxNum;
    private String restNum;

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityURL() {
        return activityURL;
    }

    public void setActivityURL(String activityURL) {
        this.activityURL = activityURL;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getRestNum() {
        return restNum;
    }

    public void setRestNum(String restNum) {
        this.restNum = restNum;
    }
}
