package com.zentaria.iportal.bean;

import java.util.List;

/**
 * A test question: sectionId = pic_url, sectionName = title, sectionRemark =
 * topic_id, items the answers.
 */
public class FormSignSection {

    private String sectionId;
    private String sectionName;
    private String sectionRemark;
    private List<FormSignSectionItem> items;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionRemark(String sectionRemark) {
        this.sectionRemark = sectionRemark;
    }

    public List<FormSignSectionItem> getItems() {
        return items;
    }

    public void setItems(List<FormSignSectionItem> items) {
        this.items = items;
    }

    /**
     * The arena (AtyHappyTimeWisdomStagePK) reads the question under these names:
     * topic_id is sectionRemark, title is sectionName, pic_url is sectionId and the
     * answers are items.
     */
    public String getTopicId() {
        return sectionRemark;
    }

    public String getTitleDesc() {
        return sectionName;
    }

    public String getTitleImgUrl() {
        return sectionId;
    }

    public List<FormSignSectionItem> getOptions() {
        return items;
    }
}
