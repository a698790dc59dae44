/*
 * Holds an enroll-activities reply: two strings and the list of activity sections, each stored and
 * returned as given.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Activities to enroll in (GetActivityEnrollMainResult): title = IsOK,
 * subtitle = Msg.
 */
public class SectionList {

    /**
     * Kept by reference: setSections keeps the caller's list, so later changes to that list show
     * through getSections.
     */
    private List<FormSignCommonInfo> sections;
    private String title;
    private String subtitle;

    public List<FormSignCommonInfo> getSections() {
        return sections;
    }

    public void setSections(List<FormSignCommonInfo> sections) {
        this.sections = sections;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
