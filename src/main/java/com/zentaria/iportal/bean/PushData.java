/*
 * Holds one pushed message as five strings, each stored and returned as given; none of them is
 * checked or parsed.
 */
package com.zentaria.iportal.bean;

/**
 * A pushed message of GetPushListCOMResult.
 */
public class PushData {

    private String content;
    private String moduleId;
    /**
     * The date and time of a push are kept apart and as text, so a caller that sorts or shows them
     * together must join and parse them itself.
     */
    private String pushDate;
    private String pushTime;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getPushDate() {
        return pushDate;
    }

    public void setPushDate(String pushDate) {
        this.pushDate = pushDate;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
