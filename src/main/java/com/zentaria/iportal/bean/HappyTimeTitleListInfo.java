/*
 * Holds one test entry of the happy time list: its id, name, type, counters and flags as strings,
 * plus a local read mark. Values come in through setters, and nothing converts or checks them.
 */
package com.zentaria.iportal.bean;

/**
 * A test of the happy time list (testlibrary of GetTestListPageResult).
 */
public class HappyTimeTitleListInfo {

    /**
     * The praise count and the test count stay as the text that was received; no arithmetic
     * happens on them here.
     */
    private String praiseTimes;
    private String testId;
    private String testName;
    private String testTimes;
    private String typeId;
    private String typeName;
    /**
     * Both flags are strings, so callers compare their text; the class itself gives no meaning to
     * any value.
     */
    private String praiseFlag;
    private String isNew;
    /**
     * This is a primitive flag, so it starts false rather than null and stays false until
     * setHaveRead runs.
     */
    private boolean haveRead;

    public String getPraiseTimes() {
        return praiseTimes;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTestTimes() {
        return testTimes;
    }

    public void setTestTimes(String testTimes) {
        this.testTimes = testTimes;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPraiseFlag() {
        return praiseFlag;
    }

    public void setPraiseFlag(String praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public boolean isHaveRead() {
        return haveRead;
    }

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }
}
