package com.zentaria.iportal.bean;

/**
 * An employee looked up by number (GEBI): title = IsOK, subtitle = Msg,
 * content = EmpNO, summary = EmpName.
 */
public class ArticleSummary {

    private String title;
    private String subtitle;
    private String content;
    private String summary;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * The status (IsOK) is kept in title; AgentLookupTask reads it under this name.
     */
    public String getIsOk() {
        return title;
    }

    /**
     * The agent's name (EmpName) is kept in summary; AgentLookupTask reads it under this name.
     */
    public String getName() {
        return summary;
    }
}
